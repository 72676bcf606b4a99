/*
 * Sizes a grid of cards for a RecyclerView. createWidget clamps negative sizes and builds a
 * GridLayoutManager whose column count comes from the card width, preferredWidth and horizontal
 * spacing. getItemDecorator recomputes that count for a given width, stores it in itemsPerRow and
 * builds the spacing decoration. getScrollableSize reads itemsPerRow and dataLength, so it should
 * run after getItemDecorator; before that, itemsPerRow is still 1.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.GridSpacingItemDecoration;
import com.ixlera.sdk.SpanCalculator;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetGridLayout extends ContentWidgetBaseLayout {

    public int itemsPerRow = 1;

    /**
     * Vertical spacing between cards.
     */
    public int cardViewVerticalSpacing = 0;

    /**
     * Whether the item decoration also applies spacing at the outer edges.
     */
    public boolean includeEdgeSpacing = false;

    /**
     * Ceiling division for non-negative inputs: 7 and 3 give 2 with remainder 1, so the result is
     * 3, while 6 and 3 give 2. The flag is true when a remainder exists. A y of 0 throws
     * ArithmeticException.
     */
    private int divideRoundUp(int x, int y) {
        int result = x / y;
        boolean isDivisible = (x % y) != 0;
        if (isDivisible) {
            ++result;
        }
        return result;
    }

    /**
     * Clamps mutate cardViewSize in place, so the shared LayoutParams object itself changes.
     */
    private void clampSizes() {
        cardViewSize.height = Math.max(0, cardViewSize.height);
        cardViewSize.width = Math.max(0, cardViewSize.width);
        cardViewVerticalSpacing = Math.max(0, cardViewVerticalSpacing);
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
    }

    public ContentWidgetGridLayout(float preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    @Override
    public RecyclerView.LayoutManager createWidget() {
        clampSizes();
        int columnsCount = SpanCalculator.computeSpanCount(cardViewSize.width, preferredWidth, cardViewHorizontalSpacing);
        return new GridLayoutManager(Ixlera.getApplicationContext(), columnsCount);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecorator(int width) {
        itemsPerRow = SpanCalculator.computeSpanCount(cardViewSize.width, width, cardViewHorizontalSpacing);
        return new GridSpacingItemDecoration(itemsPerRow, cardViewHorizontalSpacing, cardViewVerticalSpacing, includeEdgeSpacing);
    }

    @Override
    public ViewGroup.LayoutParams getScrollableSize() {
        int rows = divideRoundUp(dataLength, itemsPerRow);
        // Spacing only between rows: 3 rows of 260 px with 10 px gaps give 800 px. With dataLength
        // 0, rows is 0 and the height is 0.
        int scrollableHeight = cardViewSize.height * rows + cardViewVerticalSpacing * Math.max(0, rows - 1);
        // Gaps count only between columns: 2 columns of 160 px with 10 px spacing give 330 px.
        int scrollableWidth = cardViewSize.width * itemsPerRow + cardViewHorizontalSpacing * (itemsPerRow - 1);
        return new ViewGroup.LayoutParams(scrollableWidth, scrollableHeight);
    }

}
