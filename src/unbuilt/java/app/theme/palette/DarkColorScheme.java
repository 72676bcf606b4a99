package app.theme.palette;

import graphics.ClipShapes;

/**
 * Dark color scheme; only some of the evaluated colors are stored.
 */
public final class DarkColorScheme {

    public static final DarkColorScheme INSTANCE = new DarkColorScheme();

    public static final long background;

    public static final long surface;

    public static final long transparent;

    static {
        ClipShapes.colorOfLong(4291732992L);
        ClipShapes.colorOfLong(4278213529L);
        ClipShapes.colorOfLong(4279596236L);
        ClipShapes.colorOfLong(4294967295L);
        ClipShapes.colorOfLong(4279793650L);
        ClipShapes.colorOfLong(4294103893L);
        ClipShapes.colorOfLong(4285899650L);
        ClipShapes.colorOfLong(4284518509L);
        ClipShapes.colorOfLong(4293784558L);
        ClipShapes.colorOfLong(4283200343L);
        ClipShapes.colorOfLong(4280167971L);
        ClipShapes.colorOfLong(4286816969L);
        ClipShapes.colorOfLong(4284713659L);
        ClipShapes.colorOfLong(4280036416L);
        ClipShapes.colorOfLong(4292839497L);
        ClipShapes.colorOfLong(4292046373L);
        ClipShapes.colorOfLong(4294700772L);
        ClipShapes.colorOfLong(4292839497L);
        ClipShapes.colorOfLong(4289025565L);
        ClipShapes.colorOfLong(4282458635L);
        ClipShapes.colorOfLong(4291386974L);
        ClipShapes.colorOfLong(4294437096L);
        ClipShapes.colorOfLong(4291983737L);
        ClipShapes.colorOfLong(4290264381L);
        ClipShapes.colorOfLong(4282717975L);
        background = ClipShapes.colorOfLong(4280359459L);
        surface = ClipShapes.colorOfLong(4282069566L);
        ClipShapes.colorOfLong(4283714647L);
        ClipShapes.colorOfLong(4285425010L);
        ClipShapes.colorOfLong(4287069835L);
        ClipShapes.colorOfLong(4288715171L);
        ClipShapes.colorOfLong(4290360507L);
        ClipShapes.colorOfLong(4292400089L);
        ClipShapes.colorOfLong(4293848047L);
        ClipShapes.colorOfLong(4294374391L);
        ClipShapes.colorOfLong(4294967295L);
        ClipShapes.colorOfLong(4286883187L);
        ClipShapes.colorOfLong(4285436253L);
        ClipShapes.colorOfLong(4280693280L);
        ClipShapes.colorOfLong(4287665340L);
        ClipShapes.colorOfLong(4285560489L);
        ClipShapes.colorOfLong(4280691008L);
        ClipShapes.colorOfLong(4291396520L);
        ClipShapes.colorOfLong(4290801306L);
        ClipShapes.colorOfLong(4282654002L);
        ClipShapes.colorOfLong(4289237944L);
        ClipShapes.colorOfLong(4287591588L);
        ClipShapes.colorOfLong(4281608254L);
        ClipShapes.colorOfLong(4286358966L);
        ClipShapes.colorOfLong(4284190372L);
        ClipShapes.colorOfLong(4280365883L);
        // Zero in every channel, including alpha, gives a fully transparent color.
        transparent = ClipShapes.colorOfInt(0);
    }
}
