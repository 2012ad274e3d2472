package gnu.lists;

import java.util.ArrayList;

/** Stand-in for Kawa's LList: a linked list, either Empty or a chain of Pairs. */
public class LList {
    public static final LList Empty = new LList();

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list3(Object a, Object b, Object c) {
        return new Pair(a, list2(b, c));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, list3(b, c, d));
    }

    /** Appends a, b, c and d after the pair last, the end of its list. */
    public static void chain4(Pair last, Object a, Object b, Object c, Object d) {
        last.cdr = list4(a, b, c, d);
    }

    public Object[] toArray() {
        ArrayList<Object> items = new ArrayList<>();
        for (Object list = this; list instanceof Pair; list = ((Pair) list).cdr) {
            items.add(((Pair) list).car);
        }
        return items.toArray();
    }
}
