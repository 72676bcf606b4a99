/*
 * Read-only bundle of sizes, padding, spacing, title, font, text style and three millisecond
 * timings; ContentLambda's date-picker variant takes one.
 */
package app.ui.layout;

import androidx.compose.ui.text.TextStyle;

import ui.textstyle.ComponentFactory;

public interface MeasureParams {
    TextStyle getColor();

    float getWidth();

    float getSpacing();

    String getTitle();

    float getPaddingStart();

    float getPaddingEnd();

    ComponentFactory getFontFamily();

    long getDurationMillis();

    long getDelayMillis();

    float getHeight();

    long getTimeoutMillis();
}
