/*
 * Holds the dark scheme as a singleton with three static colors: background, surface and
 * transparent. They are fixed once when the class is first initialized, for example when
 * ColorSchemes reads INSTANCE. Because the colors are static, every reference to them, through
 * INSTANCE or through the class, sees the same values.
 */
package app.theme.palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Dark color scheme; only some of the evaluated colors are stored.
 */
public final class DarkColorScheme {

    /**
     * This object is constructed before the static block below runs. That causes no problem here
     * because the object carries no fields of its own; all the colors belong to the class.
     */
    public static final DarkColorScheme INSTANCE = new DarkColorScheme();

    public static final long background;

    public static final long surface;

    public static final long transparent;

    static {
        ColorKt.Color(4291732992L);
        ColorKt.Color(4278213529L);
        ColorKt.Color(4279596236L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4279793650L);
        ColorKt.Color(4294103893L);
        ColorKt.Color(4285899650L);
        ColorKt.Color(4284518509L);
        ColorKt.Color(4293784558L);
        ColorKt.Color(4283200343L);
        ColorKt.Color(4280167971L);
        ColorKt.Color(4286816969L);
        ColorKt.Color(4284713659L);
        ColorKt.Color(4280036416L);
        ColorKt.Color(4292839497L);
        ColorKt.Color(4292046373L);
        ColorKt.Color(4294700772L);
        ColorKt.Color(4292839497L);
        ColorKt.Color(4289025565L);
        ColorKt.Color(4282458635L);
        ColorKt.Color(4291386974L);
        ColorKt.Color(4294437096L);
        ColorKt.Color(4291983737L);
        ColorKt.Color(4290264381L);
        ColorKt.Color(4282717975L);
        background = ColorKt.Color(4280359459L);
        surface = ColorKt.Color(4282069566L);
        ColorKt.Color(4283714647L);
        ColorKt.Color(4285425010L);
        ColorKt.Color(4287069835L);
        ColorKt.Color(4288715171L);
        ColorKt.Color(4290360507L);
        ColorKt.Color(4292400089L);
        ColorKt.Color(4293848047L);
        ColorKt.Color(4294374391L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4286883187L);
        ColorKt.Color(4285436253L);
        ColorKt.Color(4280693280L);
        ColorKt.Color(4287665340L);
        ColorKt.Color(4285560489L);
        ColorKt.Color(4280691008L);
        ColorKt.Color(4291396520L);
        ColorKt.Color(4290801306L);
        ColorKt.Color(4282654002L);
        ColorKt.Color(4289237944L);
        ColorKt.Color(4287591588L);
        ColorKt.Color(4281608254L);
        ColorKt.Color(4286358966L);
        ColorKt.Color(4284190372L);
        ColorKt.Color(4280365883L);
        // Color(0) goes through the Int overload; with all four ARGB bytes zero, its alpha is
        // zero. It is the same value as ColorTokens.transparent.
        transparent = ColorKt.Color(0);
    }
}
