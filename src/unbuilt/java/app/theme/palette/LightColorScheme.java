package app.theme.palette;

import graphics.ClipShapes;

/**
 * Light color scheme; only some of the evaluated colors are stored.
 */
public final class LightColorScheme {

    public static final LightColorScheme INSTANCE = new LightColorScheme();

    public static final long background;

    public static final long surface;

    public static final long transparent;

    static {
        ClipShapes.colorOfLong(4291732992L);
        ClipShapes.colorOfLong(4278213529L);
        ClipShapes.colorOfLong(4279596236L);
        ClipShapes.colorOfLong(4278190080L);
        ClipShapes.colorOfLong(4279793650L);
        ClipShapes.colorOfLong(4294103893L);
        ClipShapes.colorOfLong(4293784558L);
        ClipShapes.colorOfLong(4284518509L);
        ClipShapes.colorOfLong(4285899650L);
        ClipShapes.colorOfLong(4283200343L);
        ClipShapes.colorOfLong(4280167971L);
        ClipShapes.colorOfLong(4293586934L);
        ClipShapes.colorOfLong(4284713659L);
        ClipShapes.colorOfLong(4282805920L);
        ClipShapes.colorOfLong(4292046373L);
        ClipShapes.colorOfLong(4294700772L);
        ClipShapes.colorOfLong(4289025565L);
        ClipShapes.colorOfLong(4291386974L);
        ClipShapes.colorOfLong(4294437096L);
        ClipShapes.colorOfLong(4291983737L);
        ClipShapes.colorOfLong(4290264381L);
        ClipShapes.colorOfLong(4280359459L);
        ClipShapes.colorOfLong(4282069566L);
        ClipShapes.colorOfLong(4283714647L);
        ClipShapes.colorOfLong(4285425010L);
        ClipShapes.colorOfLong(4287069835L);
        ClipShapes.colorOfLong(4288715171L);
        ClipShapes.colorOfLong(4290360507L);
        ClipShapes.colorOfLong(4292400089L);
        ClipShapes.colorOfLong(4293848047L);
        // Background uses the value assigned to grey50 and surface the value assigned to white in
        // ColorTokens.
        background = ClipShapes.colorOfLong(4294374391L);
        surface = ClipShapes.colorOfLong(4294967295L);
        ClipShapes.colorOfLong(4293915628L);
        ClipShapes.colorOfLong(4285436253L);
        ClipShapes.colorOfLong(4284118604L);
        ClipShapes.colorOfLong(4293717491L);
        ClipShapes.colorOfLong(4285560489L);
        ClipShapes.colorOfLong(4283850127L);
        ClipShapes.colorOfLong(4294372080L);
        ClipShapes.colorOfLong(4290801306L);
        ClipShapes.colorOfLong(4288693878L);
        ClipShapes.colorOfLong(4293979635L);
        ClipShapes.colorOfLong(4287591588L);
        ClipShapes.colorOfLong(4285946763L);
        ClipShapes.colorOfLong(4293652980L);
        ClipShapes.colorOfLong(4284190372L);
        ClipShapes.colorOfLong(4283003523L);
        transparent = ClipShapes.colorOfInt(0);
    }
}
