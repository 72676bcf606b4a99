/*
 * Adds spacing to the right of every RecyclerView item except the last one in the adapter, so
 * items in a row get gaps between them but none after the final item.
 */
package com.ixlera.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RightSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public RightSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
