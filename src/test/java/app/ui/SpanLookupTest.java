package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.GridSpanSizeLookup;
import app.ads.AdConfig;
import gallery.WallpaperSpanLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * Checks four GridLayoutManager.SpanSizeLookup implementations over positions 0 to 14. Each
 * position listed as wide must take the full row's span count, and every other position must take
 * one column. AdConfig.maxRetryCount and adTypeCount are set first, since the expected wide
 * positions are computed from those values.
 */
@RunWith(RobolectricTestRunner.class)
public class SpanLookupTest {
    @Test
    public void adSlotsTakeFullRow() {
        AdConfig.maxRetryCount = 4;
        AdConfig.adTypeCount = 3;
        assertSpans(new ColumnSpanLookup(), 3, 4, 9, 14);
        assertSpans(new GridSpanLookup(3, 2), 2, 3, 7, 11);
        assertSpans(new GridSpanSizeLookup(2, 3), 3, 2, 5, 8, 11, 14);
        assertSpans(new WallpaperSpanLookup(), 2, 6, 13);
    }

    private static void assertSpans(GridLayoutManager.SpanSizeLookup lookup, int full, int... wide) {
        for (int position = 0; position < 15; position++) {
            // Arrays.binarySearch needs the wide positions in ascending order, which every list
            // passed above keeps.
            assertEquals("position " + position, Arrays.binarySearch(wide, position) >= 0 ? full : 1, lookup.getSpanSize(position));
        }
    }
}
