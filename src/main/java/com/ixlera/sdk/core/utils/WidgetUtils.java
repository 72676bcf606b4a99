package com.ixlera.sdk.core.utils;

public class WidgetUtils {

    public static int calculateColumnCount(float cellWidthDp, float parentWidthDp, float columnMarginDp) {
        // both widths are truncated to whole numbers before the integer division
        int columnWidth = (int) (cellWidthDp + Math.max(0.0F, columnMarginDp));

        // The cast applies to the parent width only, before the division. For example, 350.9 / 100
        // gives 3.
        int columnCount = (int) parentWidthDp / columnWidth;
        // At least one column, even when the parent is narrower than one cell.
        if (columnCount == 0) {
            columnCount++;
        }

        return columnCount;
    }
}
