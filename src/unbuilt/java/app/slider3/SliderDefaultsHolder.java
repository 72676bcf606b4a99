/*
 * Marker singleton that exposes SliderDefaultValues.Secondary, not Default, as its defaults.
 */
package app.slider3;

import layout.StyleMarker;

public final class SliderDefaultsHolder implements StyleMarker {
    public static final SliderDefaultsHolder Instance = new SliderDefaultsHolder();
    public static final SliderDefaultValues Defaults = SliderDefaultValues.Secondary;
}
