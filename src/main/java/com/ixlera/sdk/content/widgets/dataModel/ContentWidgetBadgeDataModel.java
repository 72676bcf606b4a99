package com.ixlera.sdk.content.widgets.dataModel;

/**
 * The badge drawn over a recommended product: its text and colours.
 */
public class ContentWidgetBadgeDataModel {

    private String text;
    private int color;
    private int textColor;

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public int getTextColor() {
        return textColor;
    }
}
