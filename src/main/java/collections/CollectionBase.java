package collections;

/**
 * Root of the collection helper classes.
 */
public abstract class CollectionBase {
}
