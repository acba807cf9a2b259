package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AdConfig;
import app.model.ImageInfo;
import app.ui.CategoryFragment;

/**
 * Category list tap (kind 1): remembers the tapped category and opens it like the other list taps
 * (at once when AdConfig.adLoadedFlag is set, else after the interstitial); the fragment's callback
 * starts the category screen on "cats".
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final CategoryFragment fragment;
    public final int kind;

    public ItemClickHandler(CategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes AdConfig.categoryList directly, so the list must show the categories in
        // that same order.
        fragment.categoryList = (ImageInfo) AdConfig.categoryList.get(position);
        // With the flag set, the callback runs at once and showInterstitialWithFrequency is not
        // called at all.
        if (AdConfig.adLoadedFlag) {
            fragment.helper.listener.onAction(position, "cats");
        } else {
            fragment.helper.showInterstitialWithFrequency(position, "cats", true, false, AdConfig.vibrateOn);
        }
    }
}
