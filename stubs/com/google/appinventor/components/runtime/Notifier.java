/*
 * When cancelable is true, no Cancel button is added, unlike App Inventor's Notifier.
 */
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

/** Stand-in for App Inventor's Notifier: a choice between two buttons, answered by AfterChoosing. */
public class Notifier extends Component {
    public Notifier(ComponentContainer container) {
        super(container);
    }

    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text,
            boolean cancelable) {
        new AlertDialog.Builder(form).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setPositiveButton(button1Text, (dialog, which) -> dispatch("AfterChoosing", button1Text))
                .setNegativeButton(button2Text, (dialog, which) -> dispatch("AfterChoosing", button2Text))
                .show();
    }
}
