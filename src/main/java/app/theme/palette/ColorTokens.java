/*
 * Defines the base palette as static Compose colors, each packed into a long and built once when
 * the class is first initialized. The neutral ramp, white and the two overlays are set where they
 * are declared. The green and red families are final fields with no initializer, so Java requires
 * the static block to assign each of them exactly once before the class can be used.
 */
package app.theme.palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Base color tokens: a neutral ramp, overlays, greens and reds.
 */
public abstract class ColorTokens {

    public static final long transparent = ColorKt.Color(0);

    /**
     * Values at or above 2^31 are written as long literals so they reach the Long overload of
     * Color, which takes an ARGB color and uses only its lower 32 bits.
     */
    public static final long ink = ColorKt.Color(4280755002L);

    public static final long grey900 = ColorKt.Color(4280359459L);

    public static final long grey800 = ColorKt.Color(4282069566L);

    public static final long grey700 = ColorKt.Color(4283714647L);

    public static final long grey600 = ColorKt.Color(4285425010L);

    public static final long grey500 = ColorKt.Color(4287069835L);

    public static final long grey400 = ColorKt.Color(4288715171L);

    public static final long grey300 = ColorKt.Color(4290360507L);

    public static final long grey200 = ColorKt.Color(4292400089L);

    public static final long grey100 = ColorKt.Color(4293848047L);

    public static final long grey50 = ColorKt.Color(4294374391L);

    public static final long white = ColorKt.Color(4294967295L);

    /**
     * Values below 2^31 fit in an int and go through the Int overload of Color; 452984831 is 0x1AFFFFFF, white
     * with an alpha of 0x1A.
     */
    public static final long whiteOverlay = ColorKt.Color(452984831);

    /**
     * Like whiteOverlay, this value is below 2^31, so it also goes through the Int overload.
     */
    public static final long darkOverlay = ColorKt.Color(438376995);

    public static final long green;

    public static final long greenPale;

    public static final long greenLight;

    public static final long greenDark;

    public static final long greenDeep;

    public static final long red;

    public static final long redPale;

    public static final long redLight;

    public static final long redDark;

    public static final long redDeep;

    static {
        ColorKt.Color(4284713659L);
        ColorKt.Color(4293586934L);
        ColorKt.Color(4286816969L);
        ColorKt.Color(4282805920L);
        ColorKt.Color(4280036416L);
        // The order of these assignments does not matter because each value is a constant. The
        // only rule is that every final field is assigned exactly once.
        green = ColorKt.Color(4284518509L);
        greenPale = ColorKt.Color(4293784558L);
        greenLight = ColorKt.Color(4285899650L);
        greenDark = ColorKt.Color(4283200343L);
        greenDeep = ColorKt.Color(4280167971L);
        ColorKt.Color(4292046373L);
        ColorKt.Color(4294700772L);
        ColorKt.Color(4292839497L);
        ColorKt.Color(4289025565L);
        ColorKt.Color(4282458635L);
        red = ColorKt.Color(4291386974L);
        redPale = ColorKt.Color(4294437096L);
        redLight = ColorKt.Color(4291983737L);
        redDark = ColorKt.Color(4290264381L);
        redDeep = ColorKt.Color(4282717975L);
    }
}
