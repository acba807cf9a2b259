package app.coroutine;

/**
 * One element of a coroutine context; an element is itself a context.
 */
public interface Element extends CoroutineContext {
}
