package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

/** Stand-in for App Inventor's visible component base: a component shown through an Android view. */
public abstract class AndroidViewComponent extends Component {
    public final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        super(container);
        this.view = view;
        container.$add(this);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void Enabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    /** Text and TextColor are for components shown through a TextView. */
    public void Text(String text) {
        ((TextView) view).setText(text);
    }

    public void TextColor(int argb) {
        ((TextView) view).setTextColor(argb);
    }
}
