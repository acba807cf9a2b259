package callbacks;

/**
 * The screen's callback that AdsHelper calls back on: onStart before an ad is shown, onAction with
 * the position and action name once the ad is closed or could not be shown.
 */
public interface ActionCallback {

    /**
     * Receives the position and action name given when the ad was requested.
     */
    void onAction(int position, String action);

    void onStart();
}
