package com.ixlera.sdk.content.widgets.model;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseItemLayout;
import com.ixlera.sdk.content.widgets.layout.ContentWidgetBaseLayout;

/**
 * This class will allow (through it's constructor) to inject layout for content widgets
 */
public class ContentWidgetAppearance {

    /**
     * Define appearance for content widget.
     * That appearance will be used as background of whole content
     */
    public ContentWidgetBaseLayout layout;

    /**
     * Define appearance for content widget item.
     * That appearance will define view and place for each content widget model element.
     */
    public ContentWidgetBaseItemLayout itemLayout;

    /**
     * @param layout     the layout that you want to use for the widget
     * @param itemLayout the item layout that you want to use for the widget
     */
    public ContentWidgetAppearance(ContentWidgetBaseLayout layout, ContentWidgetBaseItemLayout itemLayout) {
        // Both layouts are stored as given; a null argument is not checked here.
        this.layout = layout;
        this.itemLayout = itemLayout;
    }

}
