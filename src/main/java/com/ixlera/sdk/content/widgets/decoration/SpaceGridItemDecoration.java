/*
 * Computes item offsets so that a RecyclerView grid gets even gaps between columns and between
 * rows, with the outer edges padded too when includeEdge is set.
 */
package com.ixlera.sdk.content.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int verticalSpacing;
    private boolean includeEdge;

    public SpaceGridItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge){
            this.spanCount=spanCount;
            this.spacing=spacing;
            this.verticalSpacing=verticalSpacing;
            this.includeEdge=includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column is taken from the adapter position, so the math holds only when every item
        // spans one column and rows fill from left to right.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Each column's left and right shares add up so that neighbours are always spacing
            // apart. For example, with spanCount 3 and spacing 30, column 0 gets left 30 and right
            // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30, so every gap and both
            // edges measure 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top offset; every row gets a bottom offset, so inner row
            // gaps are not doubled.
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Without edges, spanCount 3 and spacing 30 give column 0 left 0 and right 20, column
            // 1 10 and 10, and column 2 20 and 0, so the inner gaps stay 30 and the sides stay
            // flush.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Every row except the first gets a top offset, so vertical space appears only between
            // rows.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }

    }
}
