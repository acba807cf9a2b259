package app.coroutine.function;

/**
 * The operation a context fold applies to the accumulated value and each element.
 */
public interface Operation {
}
