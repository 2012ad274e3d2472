package gnu.kawa.functions;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's AddOp: $Pl adds two numbers, staying whole when both are. */
public class AddOp {
    public static final Procedure $Pl = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Number a = (Number) args[0];
            Number b = (Number) args[1];
            if (a instanceof Integer && b instanceof Integer) {
                return a.intValue() + b.intValue();
            }
            return a.doubleValue() + b.doubleValue();
        }
    };
}
