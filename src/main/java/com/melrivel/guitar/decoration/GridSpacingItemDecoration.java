/*
 * Computes left and right insets for each cell so that every column loses the same total width
 * while each gap between columns adds up to horizontalSpacing.
 */
package com.melrivel.guitar.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid of spanCount columns: horizontalSpacing between columns,
 * verticalSpacing between rows, none on the outer edges. Every cell keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo spanCount, which matches the real column only when
        // every item takes one span.
        int column = position % spanCount;
        // Example: spanCount 3 and horizontalSpacing 30 give column 0 left 0 right 20, column 1
        // left 10 right 10, column 2 left 20 right 0; each cell loses 20 and each gap is 20 + 10 =
        // 30.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only the first spanCount positions count as the top row and get no top gap; every later
        // item is pushed down by verticalSpacing.
        outRect.top = position < spanCount ? 0 : verticalSpacing;
    }
}
