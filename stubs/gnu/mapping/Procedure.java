package gnu.mapping;

/** Stand-in for Kawa's Procedure: something that can be applied to arguments. */
public abstract class Procedure {
    public abstract Object applyN(Object[] args) throws Throwable;

    public Object apply1(Object arg) throws Throwable {
        return applyN(new Object[] {arg});
    }

    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return applyN(new Object[] {arg1, arg2});
    }
}
