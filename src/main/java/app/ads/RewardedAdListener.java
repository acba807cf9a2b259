/*
 * Drives one MAX rewarded request: it shows the ad once it has loaded and is ready, and it records
 * a granted reward in AdConfig.rewardGranted. On hide, display failure or load failure, it calls
 * the helper's listener with requestCode and adKey. The listener gets no reward argument, so
 * callers tell a rewarded close from a skipped one only by reading that static flag.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedAdListener implements MaxRewardedAdListener {
   public final String adKey;
   public final AdsHelper manager;
   public final MaxRewardedAd rewardedAd;
   public final int requestCode;

   public RewardedAdListener(AdsHelper manager, MaxRewardedAd rewardedAd, int requestCode, String adKey) {
      this.manager = manager;
      this.rewardedAd = rewardedAd;
      this.requestCode = requestCode;
      this.adKey = adKey;
   }

   public final void onAdClicked(MaxAd ad) {
   }

   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      this.manager.listener.onAction(this.requestCode, this.adKey);
   }

   public final void onAdDisplayed(MaxAd ad) {
   }

   public final void onAdHidden(MaxAd ad) {
      this.manager.listener.onAction(this.requestCode, this.adKey);
   }

   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      this.manager.listener.onAction(this.requestCode, this.adKey);
   }

   public final void onAdLoaded(MaxAd ad) {
      MaxRewardedAd rewardedAd = this.rewardedAd;
      // If the ad is not ready when the load is reported, nothing is shown and this method makes
      // no listener call.
      if (rewardedAd.isReady()) {
         rewardedAd.showAd();
      }

   }

   public final void onUserRewarded(MaxAd ad, MaxReward reward) {
      AdConfig.rewardGranted = true;
   }
}
