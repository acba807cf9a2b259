/*
 * Makes every seventh grid item (positions 6, 13, 20 and so on) span both columns of the
 * two-column grid; all others take one column.
 */
package gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdConfig;

public final class WallpaperSpanLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int position) {
        int i = AdConfig.adTypeCount;
        if (position % 7 == 6)
            return 2;
        return 1;
    }
}
