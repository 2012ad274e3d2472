package kawa.standard;

import gnu.mapping.Procedure;
import java.util.Arrays;

/** Stand-in for Kawa's Scheme: the comparisons < and > of two numbers, and apply. */
public class Scheme {
    public static final Procedure numLss = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return Boolean.valueOf(((Number) args[0]).doubleValue() < ((Number) args[1]).doubleValue());
        }
    };

    public static final Procedure numGrt = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return Boolean.valueOf(((Number) args[0]).doubleValue() > ((Number) args[1]).doubleValue());
        }
    };

    /** Applies its first argument, a procedure, to the rest. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };
}
