package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's ComponentContainer: what visible components are placed in. */
public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
