/*
 * Pairs a color scheme with its matching ThemeMode, chosen once in the constructor from the
 * variant. Variant 1 gives the light scheme with LIGHT, and any other value gives the dark scheme
 * with DARK. The getters return the stored pair, so the scheme and mode always agree.
 */
package app.theme.palette;

import app.spec.palette.ThemeMode;
import app.spec.scheme.ColorScheme;
import app.spec.scheme.StateSource;
import app.theme.palette.roles.AccentRoles;
import app.theme.palette.roles.ContentRoles;
import app.theme.palette.roles.SurfaceRoles;
import app.theme.palette.schemes.SchemeInstances;

/**
 * A theme palette; variant 1 is the light palette, any other variant the dark one.
 */
public final class ThemePalette implements StateSource {

    public final int variant;
    public final ColorScheme scheme;
    public final ThemeMode mode;

    public ThemePalette(int variant) {
        this.variant = variant;
        // The scheme and mode are final and set in both branches. For example, variant 0, which
        // PaletteFactory passes for its dark palette, takes the default branch.
        switch (variant) {
            case 1:
                {
                    int contentStable = ContentRoles.stable;
                    scheme = SchemeInstances.lightScheme;
                    int surfaceStable = SurfaceRoles.stable;
                    int accentStable = AccentRoles.stable;
                    mode = ThemeMode.LIGHT;
                    return;
                }
            default:
                {
                    int contentStable = ContentRoles.stable;
                    scheme = SchemeInstances.darkScheme;
                    int surfaceStable = SurfaceRoles.stable;
                    int accentStable = AccentRoles.stable;
                    mode = ThemeMode.DARK;
                    return;
                }
        }
    }

    @Override
    public final ColorScheme getScheme() {
        // Both cases return the same field; the variant only mattered during construction.
        switch (variant) {
            case 0:
                return scheme;
            default:
                return scheme;
        }
    }

    @Override
    public final ThemeMode getMode() {
        switch (variant) {
            case 0:
                return mode;
            default:
                return mode;
        }
    }
}
