package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup where one row in every interval + 1 spans the full width; interval must be
 * non-negative or the modulus is zero or negative.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int interval;

    public final int fullSpan;

    public GridSpanLookup(int interval, int fullSpan) {
        this.interval = interval;
        this.fullSpan = fullSpan;
    }

    // Every (interval + 1)-th item takes fullSpan columns, all others take one.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        // With interval 3, positions 3, 7 and 11 take fullSpan and positions 0 to 2 take one
        // column.
        return position % (this.interval + 1) == this.interval ? this.fullSpan : 1;
    }
}
