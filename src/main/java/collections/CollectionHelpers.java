/*
 * Adds no members; it only passes on what CollectionSizer and its parents provide.
 */
package collections;

public abstract class CollectionHelpers extends CollectionSizer {}
