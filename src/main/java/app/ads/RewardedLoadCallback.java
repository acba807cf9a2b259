/*
 * Stores a loaded rewarded ad in AdConfig.rewardedAd, where AdDialogClickListener picks it up. On
 * failure it clears that slot so callers see null and skip the ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdConfig.rewardedAd = null;
    }

    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AdConfig.rewardedAd = rewardedAd;
    }
}
