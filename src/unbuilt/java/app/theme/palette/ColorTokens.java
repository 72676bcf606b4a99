package app.theme.palette;

import graphics.ClipShapes;

/**
 * Base color tokens: a neutral ramp, overlays, greens and reds.
 */
public abstract class ColorTokens {

    /**
     * Zero in every channel gives a fully transparent color.
     */
    public static final long transparent = ClipShapes.colorOfInt(0);

    public static final long ink = ClipShapes.colorOfLong(4280755002L);

    public static final long grey900 = ClipShapes.colorOfLong(4280359459L);

    public static final long grey800 = ClipShapes.colorOfLong(4282069566L);

    public static final long grey700 = ClipShapes.colorOfLong(4283714647L);

    public static final long grey600 = ClipShapes.colorOfLong(4285425010L);

    public static final long grey500 = ClipShapes.colorOfLong(4287069835L);

    public static final long grey400 = ClipShapes.colorOfLong(4288715171L);

    public static final long grey300 = ClipShapes.colorOfLong(4290360507L);

    public static final long grey200 = ClipShapes.colorOfLong(4292400089L);

    public static final long grey100 = ClipShapes.colorOfLong(4293848047L);

    public static final long grey50 = ClipShapes.colorOfLong(4294374391L);

    public static final long white = ClipShapes.colorOfLong(4294967295L);

    /**
     * Values below 2^31 fit in an int and go through colorOfInt; 452984831 is 0x1AFFFFFF, white
     * with an alpha of 0x1A.
     */
    public static final long whiteOverlay = ClipShapes.colorOfInt(452984831);

    /**
     * 438376995 is 0x1A212121, a dark grey with the same 0x1A alpha as whiteOverlay.
     */
    public static final long darkOverlay = ClipShapes.colorOfInt(438376995);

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
        ClipShapes.colorOfLong(4284713659L);
        ClipShapes.colorOfLong(4293586934L);
        ClipShapes.colorOfLong(4286816969L);
        ClipShapes.colorOfLong(4282805920L);
        ClipShapes.colorOfLong(4280036416L);
        green = ClipShapes.colorOfLong(4284518509L);
        greenPale = ClipShapes.colorOfLong(4293784558L);
        greenLight = ClipShapes.colorOfLong(4285899650L);
        greenDark = ClipShapes.colorOfLong(4283200343L);
        greenDeep = ClipShapes.colorOfLong(4280167971L);
        ClipShapes.colorOfLong(4292046373L);
        ClipShapes.colorOfLong(4294700772L);
        ClipShapes.colorOfLong(4292839497L);
        ClipShapes.colorOfLong(4289025565L);
        ClipShapes.colorOfLong(4282458635L);
        red = ClipShapes.colorOfLong(4291386974L);
        redPale = ClipShapes.colorOfLong(4294437096L);
        redLight = ClipShapes.colorOfLong(4291983737L);
        redDark = ClipShapes.colorOfLong(4290264381L);
        redDeep = ClipShapes.colorOfLong(4282717975L);
    }
}
