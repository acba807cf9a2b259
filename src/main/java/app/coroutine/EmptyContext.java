/*
 * Key type with one shared INSTANCE and no members of its own.
 */
package app.coroutine;

public final class EmptyContext implements Key {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
