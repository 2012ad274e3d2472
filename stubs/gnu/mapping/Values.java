package gnu.mapping;

/** Stand-in for Kawa's Values: here only the empty result, "no value". */
public class Values {
    public static final Values empty = new Values();
}
