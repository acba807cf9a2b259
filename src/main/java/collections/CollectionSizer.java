/*
 * Returns a Collection's size, or a fixed 10 for any other Iterable.
 */
package collections;

import java.util.Collection;

public abstract class CollectionSizer extends CollectionBase {
    public static int sizeOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
