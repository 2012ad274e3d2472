package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's component base: a named part of a form that raises events on it. */
public abstract class Component {
    protected final Form form;
    String name;

    protected Component(ComponentContainer container) {
        form = container.$form();
    }

    protected void dispatch(String eventName, Object... args) {
        form.dispatch(name, eventName, args);
    }
}
