/*
 * Light counterpart of DarkColorScheme: a singleton whose background, surface and transparent
 * colors are static and set once in the static block when the class is first initialized. The
 * values are in Compose's packed long Color form, so they can be handed directly to code that
 * expects a Color.
 */
package app.theme.palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Light color scheme; only some of the evaluated colors are stored.
 */
public final class LightColorScheme {

    /**
     * This is built before the static block assigns the colors. The instance has no state of its
     * own, so any caller holding it reads the same class-level values.
     */
    public static final LightColorScheme INSTANCE = new LightColorScheme();

    /**
     * This is a final static with no initializer, so the static block must assign it exactly once.
     * The same applies to surface and transparent.
     */
    public static final long background;

    public static final long surface;

    public static final long transparent;

    static {
        ColorKt.Color(4291732992L);
        ColorKt.Color(4278213529L);
        ColorKt.Color(4279596236L);
        ColorKt.Color(4278190080L);
        ColorKt.Color(4279793650L);
        ColorKt.Color(4294103893L);
        ColorKt.Color(4293784558L);
        ColorKt.Color(4284518509L);
        ColorKt.Color(4285899650L);
        ColorKt.Color(4283200343L);
        ColorKt.Color(4280167971L);
        ColorKt.Color(4293586934L);
        ColorKt.Color(4284713659L);
        ColorKt.Color(4282805920L);
        ColorKt.Color(4292046373L);
        ColorKt.Color(4294700772L);
        ColorKt.Color(4289025565L);
        ColorKt.Color(4291386974L);
        ColorKt.Color(4294437096L);
        ColorKt.Color(4291983737L);
        ColorKt.Color(4290264381L);
        ColorKt.Color(4280359459L);
        ColorKt.Color(4282069566L);
        ColorKt.Color(4283714647L);
        ColorKt.Color(4285425010L);
        ColorKt.Color(4287069835L);
        ColorKt.Color(4288715171L);
        ColorKt.Color(4290360507L);
        ColorKt.Color(4292400089L);
        ColorKt.Color(4293848047L);
        background = ColorKt.Color(4294374391L);
        surface = ColorKt.Color(4294967295L);
        ColorKt.Color(4293915628L);
        ColorKt.Color(4285436253L);
        ColorKt.Color(4284118604L);
        ColorKt.Color(4293717491L);
        ColorKt.Color(4285560489L);
        ColorKt.Color(4283850127L);
        ColorKt.Color(4294372080L);
        ColorKt.Color(4290801306L);
        ColorKt.Color(4288693878L);
        ColorKt.Color(4293979635L);
        ColorKt.Color(4287591588L);
        ColorKt.Color(4285946763L);
        ColorKt.Color(4293652980L);
        ColorKt.Color(4284190372L);
        ColorKt.Color(4283003523L);
        transparent = ColorKt.Color(0);
    }
}
