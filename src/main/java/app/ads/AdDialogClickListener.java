/*
 * Dismisses the clicked dialog, then runs an action through the helper's ActionCallback, placing a
 * rewarded ad in front of it when ads are enabled and an activity context exists. The action id
 * and argument are fixed at construction and reach onAction unchanged, either directly or through
 * RewardedContentCallback after the ad closes. Static flags in MyApplication and AdConfig pick the
 * path. The helper's rewardProgressDialog is created and shown here and is closed by the direct
 * branches or by the ad callbacks.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.R;

import callbacks.ActionCallback;
import app.consent.RewardListener;

public final class AdDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final int actionId;
    public final String actionArg;

    public final AdsHelper adsHelper;

    public AdDialogClickListener(AdsHelper adsHelper, AlertDialog alertDialog, int actionId, String actionArg) {
        this.adsHelper = adsHelper;
        this.dialog = alertDialog;
        this.actionId = actionId;
        this.actionArg = actionArg;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        AdsHelper adsHelper = this.adsHelper;
        String arg = this.actionArg;
        int id = this.actionId;
        Context activityContext = adsHelper.getActivityContext();
        boolean adsEnabled = MyApplication.adsEnabled;
        ActionCallback actionCallback = adsHelper.listener;
        // With ads enabled, a rewarded ad is shown before the action runs
        if (adsEnabled && activityContext != null) {
            adsHelper.rewardProgressDialog = new ProgressDialog(activityContext, R.style.ProgressDialogTheme);
            // Cleared before any ad is shown for this action.
            AdConfig.rewardGranted = false;
            // onStart runs before the progress dialog appears, and only on the ads-enabled path.
            actionCallback.onStart();
            adsHelper.rewardProgressDialog.setIndeterminate(true);
            // A non-cancelable dialog stays up until a branch below or an ad callback dismisses it
            // through AdsHelper.dismissDialog.
            adsHelper.rewardProgressDialog.setCancelable(false);
            adsHelper.rewardProgressDialog.show();
            if (MyApplication.adsEnabled) {
                if (!AdConfig.darkMode) {
                    // When no rewarded ad is cached, a load is requested here, and again below if
                    // the slot is still null.
                    if (AdConfig.rewardedAd == null) {
                        adsHelper.loadAdmobRewardAd();
                    }
                    Context activityContext2 = adsHelper.getActivityContext();
                    // Without an activity there is nothing to show the ad on, so the action runs
                    // at once.
                    if (activityContext2 == null) {
                        actionCallback.onAction(id, arg);
                        return;
                    } else if (AdConfig.rewardedAd == null || !MyApplication.adsEnabled) {
                        adsHelper.loadAdmobRewardAd();
                        // Premium users get loadRewardAd with the action id and argument. Other
                        // users get the dialog closed and the action run directly.
                        if (AdConfig.premiumUser) {
                            adsHelper.loadRewardAd(id, arg);
                            return;
                        }
                        AdsHelper.dismissDialog(adsHelper.rewardProgressDialog);
                        actionCallback.onAction(id, arg);
                        return;
                    } else {
                        // The action is not run here; the callback runs it once the ad is
                        // dismissed or fails to show.
                        AdConfig.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(adsHelper, id, arg));
                        AdConfig.rewardedAd.show((Activity) activityContext2, new RewardListener(5));
                        return;
                    }
                } else if (AdConfig.premiumUser) {
                    adsHelper.loadRewardAd(id, arg);
                    return;
                } else {
                    AdsHelper.dismissDialog(adsHelper.rewardProgressDialog);
                    actionCallback.onAction(id, arg);
                    return;
                }
            } else {
                AdsHelper.dismissDialog(adsHelper.rewardProgressDialog);
                actionCallback.onAction(id, arg);
                return;
            }
        }
        // With ads off or no activity, the action runs with no dialog and no onStart call.
        actionCallback.onAction(id, arg);
    }
}
