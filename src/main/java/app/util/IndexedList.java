package app.util;

import java.util.AbstractList;
import java.util.ListIterator;

/**
 * A read-only list read by index; its list iterators are IndexedListIterators.
 */
public abstract class IndexedList extends AbstractList {
    @Override
    public ListIterator listIterator(int index) {
        // listIterator() with no argument calls this with 0.
        return new IndexedListIterator(this, index);
    }
}
