package app.coroutine;

/**
 * A suspended computation that an interceptor may wrap.
 */
public interface Continuation {
}
