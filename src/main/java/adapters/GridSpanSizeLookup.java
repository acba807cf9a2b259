/*
 * Gives a wide cell after each run of columns items: with columns 3 and spanWidth 3, positions 3,
 * 7 and 11 span 3 and all others span 1.
 */
package adapters;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int columns;
    public final int spanWidth;

    public GridSpanSizeLookup(int columns, int spanWidth) {
        this.columns = columns;
        this.spanWidth = spanWidth;
    }

    @Override
    public final int getSpanSize(int position) {
        return position % (this.columns + 1) == this.columns ? this.spanWidth : 1;
    }
}
