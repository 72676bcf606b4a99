/*
 * Holds a badge's text size, typeface, margins, paddings and a rule value as public mutable
 * fields. The two setters take density-independent values, scale them by the display density
 * captured at construction and truncate to whole pixels. Assigning the fields directly skips that
 * scaling.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.graphics.Typeface;

import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetBadge extends BaseLayoutElement {

    public int textSize = 12;

    public Typeface textStyle;

    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginTop = 0;
    public int marginBottom = 0;

    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;

    public int rule = 5;

    /**
     * Read once, when the badge is created, from the application context, so Ixlera must be
     * initialized first.
     */
    private final float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;

    /**
     * Arguments run left, right, top, bottom; at density 1.5, 7 becomes 10.5 and is stored as 10.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        marginLeft = (int) (left * density);
        marginRight = (int) (right * density);
        marginTop = (int) (top * density);
        marginBottom = (int) (bottom * density);
    }

    public void setPaddings(int left, int right, int top, int bottom) {
        paddingLeft = (int) (left * density);
        paddingRight = (int) (right * density);
        paddingTop = (int) (top * density);
        paddingBottom = (int) (bottom * density);
    }

}
