/*
 * Adds a fixed gap to the right of every item in a horizontal list except the last, so space
 * appears only between items.
 */
package com.ixlera.sdk.content.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceHorizontalSliderItemDecoration extends RecyclerView.ItemDecoration
{

    private final int spacing;

    public SpaceHorizontalSliderItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position, so the last-item check follows the adapter's item count.
        int holderPosition = parent.getChildAdapterPosition(view);

        if (holderPosition != parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing; //don't add space after last item on list
        }
    }

}
