/*
 * Finishes an action after a rewarded ad shown from AdDialogClickListener. In both outcomes the
 * cached AdConfig.rewardedAd is cleared and a new load is requested, because a shown ad is used
 * once. On dismissal, the reward progress dialog is closed and the action runs.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedContentCallback extends FullScreenContentCallback {

    public final int actionId;

    public final AdsHelper adsHelper;

    public final String actionArg;

    public RewardedContentCallback(AdsHelper adsHelper, int actionId, String actionArg) {
        this.adsHelper = adsHelper;
        this.actionId = actionId;
        this.actionArg = actionArg;
    }

    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdsHelper adsHelper = this.adsHelper;
        AdsHelper.dismissDialog(adsHelper.rewardProgressDialog);
        AdConfig.rewardedAd = null;
        adsHelper.loadAdmobRewardAd();
        // The action runs whether or not a reward was earned, because AdConfig.rewardGranted is
        // not checked here.
        adsHelper.listener.onAction(this.actionId, this.actionArg);
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdConfig.rewardedAd = null;
        AdsHelper adsHelper = this.adsHelper;
        adsHelper.loadAdmobRewardAd();
        String arg = this.actionArg;
        int id = this.actionId;
        // On a show failure premium users get loadRewardAd; others get the progress dialog
        // dismissed and the action directly.
        if (AdConfig.premiumUser) {
            adsHelper.loadRewardAd(id, arg);
        } else {
            AdsHelper.dismissDialog(adsHelper.rewardProgressDialog);
            adsHelper.listener.onAction(id, arg);
        }
    }
}
