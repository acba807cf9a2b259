/*
 * Set of elements indexed by Key, supporting lookup, removal by key, merging and folding.
 */
package app.coroutine;

import app.coroutine.function.Operation;

public interface CoroutineContext {
    Object fold(Object initial, Operation operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
