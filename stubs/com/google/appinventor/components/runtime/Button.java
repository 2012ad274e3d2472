package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Button: an Android button that raises Click. */
public class Button extends AndroidViewComponent {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(v -> click());
    }

    protected void click() {
        dispatch("Click");
    }
}
