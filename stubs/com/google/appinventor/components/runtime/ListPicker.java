package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

/** Stand-in for App Inventor's ListPicker: a button whose click offers Elements in a list dialog. */
public class ListPicker extends Button {
    List<?> elements;
    int selectionIndex;

    public ListPicker(ComponentContainer container) {
        super(container);
    }

    public void Elements(List<?> elements) {
        this.elements = elements;
    }

    /** The 1-based position of the element picked last, 0 before any. */
    public int SelectionIndex() {
        return selectionIndex;
    }

    @Override
    protected void click() {
        CharSequence[] items = new CharSequence[elements.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(elements.get(i));
        }
        new AlertDialog.Builder(form).setItems(items, (dialog, which) -> {
            selectionIndex = which + 1;
            dispatch("AfterPicking");
        }).show();
    }
}
