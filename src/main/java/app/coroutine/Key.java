package app.coroutine;

/**
 * The key an element of a coroutine context is found by.
 */
public interface Key {
}
