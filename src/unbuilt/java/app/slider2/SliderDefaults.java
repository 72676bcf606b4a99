package app.slider2;

import animation.SpringSpec;

/**
 * Shared slider defaults: a size of 125 and a spring spec built with flag mask 7.
 */
public abstract class SliderDefaults {
    public static final float DefaultSize = 125;
    public static final SpringSpec DefaultSpec = new SpringSpec(null, 7);
}
