/*
 * Abstract base holding a card's corner radius and elevation for item layouts, both zero until
 * set.
 */
package com.ixlera.sdk.content.widgets.layout;

public abstract class ContentWidgetBaseItemLayout {

    public float cardViewCornerRadius = 0.0F;

    public float cardViewElevation = 0.0F;

}
