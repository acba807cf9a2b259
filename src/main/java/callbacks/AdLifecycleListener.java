package callbacks;

/**
 * The callback a loader reports to: onStart when the load begins, onResult with whether it
 * succeeded.
 */
public interface AdLifecycleListener {

    void onStart();

    void onResult(Boolean success);
}
