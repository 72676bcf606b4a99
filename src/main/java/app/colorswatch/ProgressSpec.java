/*
 * Declares the read-only width, stroke, angle and indeterminate settings of a progress indicator.
 */
package app.colorswatch;

public interface ProgressSpec {
    float getMinWidth();

    float getMaxWidth();

    float getStrokeWidth();

    boolean isIndeterminate();

    float getStartAngle();

    float getSweepAngle();
}
