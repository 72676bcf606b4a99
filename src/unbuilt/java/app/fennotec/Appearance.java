/*
 * Declares read-only accessors for a shape factory, an elevation and a duration in milliseconds.
 */
package app.fennotec;

import specs.SpecFactory;

public interface Appearance {
    SpecFactory getShape();

    float getElevation();

    long getDurationMillis();
}
