package kawa.lib;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's strings library: string-append, which writes numbers as text, and string=?. */
public class strings {
    public static String stringAppend(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // Appends any object as its text, null as "null", where Kawa's string-append only
            // accepts strings and characters.
            text.append(part);
        }
        return text.toString();
    }

    public static final Procedure string$Mnappend = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return stringAppend(args);
        }
    };

    public static final Procedure string$Eq$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return Boolean.valueOf(args[0].equals(args[1]));
        }
    };
}
