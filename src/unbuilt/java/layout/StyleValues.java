/*
 * Declares read-only style values: a palette, a Brush, long-valued text measures, a line limit, an
 * alignment and a nullable color.
 */
package layout;

import app.graphics.paint.Brush;

import app.slider3.SliderDefaultValues;

public interface StyleValues {
    SliderDefaultValues palette();

    long fontSize();

    long lineHeight();

    Brush shape();

    long letterSpacing();

    long fontWeight();

    long fontSizeScale();

    int maxLines();

    long spacing();

    Integer textColorValue();

    int alignment();
}
