package com.ixlera.sdk.content.widgets.dataModel;

/**
 * The badge drawn over a recommended product: its text and colours.
 */
public class ContentWidgetBadgeDataModel {
}
