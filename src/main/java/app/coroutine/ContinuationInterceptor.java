/*
 * Context element that wraps continuations and is later handed them for release.
 */
package app.coroutine;

public interface ContinuationInterceptor extends Element {
    void releaseInterceptedContinuation(Continuation continuation);

    Continuation interceptContinuation(Continuation continuation);
}
