package kawa.lang;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's Continuation, escape only: applying it unwinds to its handleException. */
public class Continuation extends Procedure {
    /** What applying a continuation throws, carrying it and its value back to the handler. */
    static class Called extends RuntimeException {
        final Continuation continuation;
        final Object value;

        Called(Continuation continuation, Object value) {
            super(null, null, false, false);
            this.continuation = continuation;
            this.value = value;
        }
    }

    @Override
    public Object applyN(Object[] args) {
        throw new Called(this, args[0]);
    }

    /** Returns the value that continuation was applied to when thrown is its escape; else rethrows. */
    public static Object handleException(Throwable thrown, Continuation continuation) throws Throwable {
        if (thrown instanceof Called && ((Called) thrown).continuation == continuation) {
            return ((Called) thrown).value;
        }
        throw thrown;
    }
}
