package views;

/**
 * Start hook of a screen callback that sets up its view (the 4K screen's multi-window check).
 */
public interface ViewCallback {

    void onStart();
}
