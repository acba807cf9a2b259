/*
 * Tells a GridLayoutManager how many columns each position occupies, using the span count from
 * AdConfig.adTypeCount for the wide cells.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdConfig;

public final class ColumnSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        // every (maxItems + 1)-th cell spans the full row
        int maxItems = AdConfig.maxRetryCount;
        // With maxRetryCount 4 the test is position % 5 == 4, so positions 4, 9 and 14 take
        // adTypeCount columns and the rest take one; a maxRetryCount of -1 makes the modulus zero
        // and throws ArithmeticException.
        return position % (maxItems + 1) == maxItems ? AdConfig.adTypeCount : 1;
    }
}
