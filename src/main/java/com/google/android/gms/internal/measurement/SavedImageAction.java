package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.io.File;

/**
 * Gets the result of saving the slideshow image (kind 27) and carries out the menu action it was
 * saved for: "save" reports it, "share" shares it, "setwall" and "zoom" go to the slideshow's
 * callback (after the interstitial, like the list taps, unless adShown or AdConfig.adLoadedFlag),
 * which opens the wallpaper or zoom screen on the saved URI.
 */
public final class SavedImageAction {
    public final Object owner;
    public final boolean adShown;
    public final String action;
    public final int kind;

    public SavedImageAction(Object owner, boolean adShown, String action, int kind) {
        this.owner = owner;
        this.adShown = adShown;
        this.action = action;
        this.kind = kind;
    }

    public void onSaved(boolean saved) {
        // owner must be a SlideImageActivity, or this cast throws ClassCastException.
        SlideImageActivity activity = (SlideImageActivity) owner;
        if (!saved) {
            AdsHelper.showSnackBar(activity.coordinatorLayout, "Image could not be saved");
            return;
        }
        // A null action throws NullPointerException in this switch.
        switch (action) {
            case "save":
                AdsHelper.showSnackBar(activity.coordinatorLayout, "Image Saved in Pictures/GalleryImages");
                break;
            case "share":
                // The image sits in the cache directory; it is handed out through the provider.
                Uri uri = FileProvider.getUriForFile(activity, "com.TopIdeaDesign.Bengali.GoodMorningGoodNight.WishesMessages.provider", new File(activity.savedUri.getPath()));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // The grant lets the receiving app read the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;
            // This branch handles "setwall", "zoom" and any other action not matched above.
            default:
                // When an ad was already shown or adLoadedFlag is set, the action goes straight to
                // the callback with no interstitial.
                if (adShown || AdConfig.adLoadedFlag) {
                    activity.appHelper.listener.onAction(activity.position, action);
                } else {
                    activity.appHelper.showInterstitialWithFrequency(activity.position, action, true, false, AdConfig.vibrateOn);
                }
                break;
        }
    }
}
