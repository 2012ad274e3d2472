package gnu.expr;

import gnu.mapping.CallContext;

/** Stand-in for Kawa's ModuleBody: a module whose procedures are ModuleMethods told apart by selector. */
public class ModuleBody {
    /** Refuses the call: a module matches only the selectors it knows. */
    public int match1(ModuleMethod proc, Object arg, CallContext context) {
        return -1;
    }

    public Object apply1(ModuleMethod proc, Object arg) throws Throwable {
        return applyN(proc, new Object[] {arg});
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no procedure " + proc.name + " with selector " + proc.selector);
    }
}
