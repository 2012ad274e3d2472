package extensions;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the list extension Screen1 names ListUtils1. */
public class ListUtils extends Component {
    public ListUtils(ComponentContainer container) {
        super(container);
    }

    /** A new list of the same items in random order. */
    public List<Object> Shuffle(List<?> list) {
        List<Object> shuffled = new ArrayList<>(list);
        Collections.shuffle(shuffled);
        return shuffled;
    }
}
