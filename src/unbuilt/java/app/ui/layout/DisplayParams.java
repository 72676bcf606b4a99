/*
 * Extends the measurement parameters with visibility, alpha and a text-style getter.
 */
package app.ui.layout;

import androidx.compose.ui.text.TextStyle;

public interface DisplayParams extends MeasureParams {
    boolean isVisible();

    float getAlpha();

    TextStyle getBrush();
}
