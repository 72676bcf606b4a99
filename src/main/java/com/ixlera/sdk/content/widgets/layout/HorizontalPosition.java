/*
 * Two-value side choice, LEFT or RIGHT, used for currency, price and loyalty points placement.
 */
package com.ixlera.sdk.content.widgets.layout;

public enum HorizontalPosition {
    LEFT, RIGHT
}
