package gnu.lists;

/** Stand-in for Kawa's Pair: one cell of a list. */
public class Pair extends LList {
    public Object car;
    public Object cdr;

    public Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }
}
