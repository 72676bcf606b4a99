/*
 * Returns how many items of itemWidth plus a non-negative margin fit across parentWidth, never
 * fewer than one; for example, items 100 wide with margin 20 in a 500-wide parent give 4.
 */
package com.ixlera.sdk;

public class SpanCalculator {

    public static int computeSpanCount(float itemWidth, float parentWidth, float itemMargin) {
        int itemSpace = (int) (itemWidth + Math.max(0, itemMargin));
        int spanNumber = itemSpace < 1 ? 0 : (int) parentWidth / itemSpace;
        if(spanNumber == 0) {
            spanNumber++;
        }
        return spanNumber;
    }

}
