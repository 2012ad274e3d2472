package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

/**
 * Stand-in for Kawa's ModuleMethod: procedure number selector of a module. numArgs packs the
 * least and most argument counts; the module's match1 decides what it takes.
 */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    public final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object apply1(Object arg) throws Throwable {
        CallContext context = new CallContext();
        if (module.match1(this, arg, context) != 0) {
            throw new IllegalArgumentException("no procedure " + name + " with selector " + selector);
        }
        return module.apply1(this, context.value1);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        return module.applyN(this, args);
    }
}
