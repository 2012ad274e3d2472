package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for App Inventor's Form: the Activity of a screen. It holds the screen's environment of
 * components and globals by name, lays its components out top to bottom, and hands their events to
 * the screen's dispatchEvent, starting with Initialize.
 */
public abstract class Form extends Activity implements ComponentContainer {
    /** The form in front, whose environment the runtime reads. */
    public static Form activeForm;
    public final Map<Object, Object> environment = new HashMap<>();
    LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        activeForm = this;
        $define();
        dispatch(getClass().getSimpleName(), "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    /** Creates the screen's components. */
    protected abstract void $define();

    /** Runs the screen's handler of an event, if it has one. */
    protected abstract void dispatchEvent(String componentName, String eventName, Object[] args) throws Throwable;

    void dispatch(String componentName, String eventName, Object... args) {
        try {
            dispatchEvent(componentName, eventName, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Names a component in the environment. */
    protected <T extends Component> T add(Object name, T component) {
        component.name = (String) name;
        environment.put(name, component);
        return component;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.view);
    }
}
