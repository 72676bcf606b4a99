package app.slider2;

import androidx.compose.animation.core.SpringSpec;

/**
 * Shared slider defaults: a size of 125 and a spring spec with every parameter at its default.
 */
public abstract class SliderDefaults {
    public static final float DefaultSize = 125;
    public static final SpringSpec DefaultSpec = new SpringSpec();
}
