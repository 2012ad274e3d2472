/*
 * Unlike App Inventor's CheckBox, this one never raises Changed when it is toggled.
 */
package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's CheckBox: an Android check box. */
public class CheckBox extends AndroidViewComponent {
    public CheckBox(ComponentContainer container) {
        super(container, new android.widget.CheckBox(container.$form()));
    }

    public boolean Checked() {
        return ((android.widget.CheckBox) view).isChecked();
    }

    public void Checked(boolean checked) {
        ((android.widget.CheckBox) view).setChecked(checked);
    }
}
