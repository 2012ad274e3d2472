package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.JsonUtil;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import kawa.lib.strings;

/**
 * Stand-in for App Inventor's YAIL runtime: the primitives the screens call, the active form's
 * environment of globals and components, and component properties and methods by name. Lists are
 * Java lists, 1-based here as in YAIL; dictionaries are Java maps.
 */
public class runtime extends ModuleBody {
    static final runtime module = new runtime();
    static final Random random = new Random();
    static final String START_VALUE = "APP_INVENTOR_START";
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod(module, 1, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex =
            new ModuleMethod(module, 2, "yail-list-add-to-list!", -4095);
    public static final ModuleMethod yail$Mnlist$Mninsert$Mnitem$Ex =
            new ModuleMethod(module, 3, "yail-list-insert-item!", 12291);
    public static final ModuleMethod yail$Mnlist$Mnindex = new ModuleMethod(module, 4, "yail-list-index", 8194);
    public static final ModuleMethod yail$Mndictionary$Mnlookup =
            new ModuleMethod(module, 5, "yail-dictionary-lookup", 12291);
    public static final ModuleMethod random$Mninteger = new ModuleMethod(module, 6, "random-integer", 8194);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod(module, 7, "yail-equal?", 8194);
    public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod(module, 8, "yail-list-length", 4097);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem =
            new ModuleMethod(module, 9, "yail-list-get-item", 8194);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod(module, 10, "get-start-value", 0);
    public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue =
            new ModuleMethod(module, 11, "open-another-screen-with-start-value", 8194);
    public static final ModuleMethod close$Mnscreen = new ModuleMethod(module, 12, "close-screen", 0);

    @Override
    @SuppressWarnings("unchecked")
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        Form form = Form.activeForm;
        switch (proc.selector) {
            case 1:
                return new ArrayList<>(Arrays.asList(args));
            case 2:
                ((List<Object>) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
                return null;
            case 3:
                ((List<Object>) args[0]).add(number(args[1]).intValue() - 1, args[2]);
                return null;
            case 4:
                List<?> list = (List<?>) args[1];
                for (int i = 0; i < list.size(); i++) {
                    if (isYailEqual(args[0], list.get(i))) {
                        return i + 1;
                    }
                }
                return 0;
            case 5:
                return ((Map<Object, Object>) args[1]).getOrDefault(args[0], args[2]);
            case 6:
                int low = number(args[0]).intValue();
                return low + random.nextInt(number(args[1]).intValue() - low + 1);
            case 7:
                return Boolean.valueOf(isYailEqual(args[0], args[1]));
            case 8:
                return ((List<?>) args[0]).size();
            case 9:
                // A bad index throws IndexOutOfBoundsException here, where App Inventor signals a
                // runtime error that names the index and the list length.
                return ((List<?>) args[0]).get(number(args[1]).intValue() - 1);
            case 10:
                return JsonUtil.getObjectFromJson(form.getIntent().getStringExtra(START_VALUE));
            case 11:
                form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + args[0])
                        .putExtra(START_VALUE, JsonUtil.getJsonRepresentation(args[1])));
                return null;
            case 12:
                form.finish();
                return null;
            default:
                return super.applyN(proc, args);
        }
    }

    static Number number(Object value) {
        return value instanceof Number ? (Number) value : Double.valueOf(value.toString());
    }

    /** Equal values are equal, and so are two that read as the same number, such as "3" and 3. */
    static boolean isYailEqual(Object a, Object b) {
        if (Objects.equals(a, b)) {
            return true;
        }
        try {
            return number(a).doubleValue() == number(b).doubleValue();
        } catch (RuntimeException notNumbers) {
            return false;
        }
    }

    /** Applies a primitive to args; argTypes is the list of App Inventor types of its arguments. */
    public static Object callYailPrimitive(Object proc, Object args, Object argTypes, String name) throws Throwable {
        // argTypes and name are ignored, so the arguments get none of the coercion or type checks
        // that App Inventor's runtime applies.
        return ((Procedure) proc).applyN(((LList) args).toArray());
    }

    public static Object yailForEach(Object proc, Object list) throws Throwable {
        for (Object item : (List<?>) list) {
            ((Procedure) proc).apply1(item);
        }
        return null;
    }

    public static Object signalRuntimeError(Object message, String errorType) {
        // Throws a plain RuntimeException, where App Inventor raises a YailRuntimeError.
        throw new RuntimeException(errorType + ": " + message);
    }

    public static String getDisplayRepresentation(Object value) {
        // Lists print in Java's bracketed form here, where App Inventor shows them in parentheses
        // and formats numbers its own way.
        return String.valueOf(value);
    }

    public static Object lookupInCurrentFormEnvironment(Object name) {
        return Form.activeForm.environment.get(name);
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) {
        return Form.activeForm.environment.getOrDefault(name, defaultValue);
    }

    public static void addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
        Form.activeForm.environment.put(name, value);
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        // The type argument is ignored, and invoke only coerces the value by the setter's
        // parameter type. App Inventor coerces it to the declared property type.
        return invoke(component, property, value);
    }

    public static Object getProperty(Object component, Object property) throws Throwable {
        return invoke(component, property);
    }

    /** Reads a property of a component that must be of the given type, such as CheckBox. */
    public static Object getPropertyAndCheck(Object component, Object type, Object property) throws Throwable {
        if (!component.getClass().getSimpleName().equals(type)) {
            return signalRuntimeError(strings.stringAppend("Property getter was expecting a ", type,
                    " component but got ", getDisplayRepresentation(component)), "Runtime Error");
        }
        return invoke(component, property);
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object argTypes)
            throws Throwable {
        // argTypes is ignored, where App Inventor's runtime coerces each argument to its listed
        // type before the call.
        return invoke(component, method, ((LList) args).toArray());
    }

    /**
     * Calls the member of that name of a component, or of the one of that name, with args coerced.
     * A truth value comes back as Boolean.TRUE or Boolean.FALSE, which callers compare by identity.
     */
    static Object invoke(Object component, Object name, Object... args) throws Throwable {
        if (component instanceof String) {
            component = lookupInCurrentFormEnvironment(component);
        }
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    args[i] = types[i] == int.class ? number(args[i]).intValue()
                            : types[i] == String.class ? getDisplayRepresentation(args[i]) : args[i];
                }
                try {
                    Object result = method.invoke(component, args);
                    return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        return signalRuntimeError(strings.stringAppend(getDisplayRepresentation(component), " has no ", name),
                "Runtime Error");
    }
}
