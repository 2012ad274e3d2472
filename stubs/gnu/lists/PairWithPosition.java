package gnu.lists;

import java.util.Arrays;

/** Stand-in for Kawa's PairWithPosition, a list literal of the source; here without the position. */
public class PairWithPosition extends Pair {
    public PairWithPosition(Object... items) {
        super(items[0], items.length == 1 ? Empty : new PairWithPosition(Arrays.copyOfRange(items, 1, items.length)));
    }
}
