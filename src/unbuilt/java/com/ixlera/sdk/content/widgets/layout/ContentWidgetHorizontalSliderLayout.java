/*
 * Lays cards out in one horizontal row using a LinearLayoutManager. The decoration adds a
 * right-hand gap to each card, and the scrollable size is dataLength card widths by one card
 * height.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.RightSpacingItemDecoration;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetHorizontalSliderLayout extends ContentWidgetBaseLayout {

    private void clampSizes() {
        cardViewSize.height = Math.max(0, cardViewSize.height);
        cardViewSize.width = Math.max(0, cardViewSize.width);
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
    }

    @Override
    public RecyclerView.LayoutManager createWidget() {
        clampSizes();
        return new LinearLayoutManager(Ixlera.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecorator(int width) {
        // Clamps again because this method may run without createWidget; a spacing of 8 at density
        // 2.0 yields a 16 px gap.
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
        return new RightSpacingItemDecoration((int)(cardViewHorizontalSpacing * density));
    }

    @Override
    public ViewGroup.LayoutParams getScrollableSize() {
        // Spacing is not counted: 5 cards of 160 px give 800 px, and a dataLength of 0 gives a
        // width of 0.
        int scrollableWidth = dataLength * cardViewSize.width;
        int scrollableHeight = cardViewSize.height;
        return new ViewGroup.LayoutParams(scrollableWidth, scrollableHeight);
    }

}
