/*
 * Provides twelve shared instances, indexed 0 to 11, each implementing all of the theme's style
 * interfaces at once. Color getters take a Compose Composer and return a color packed in a long.
 * They switch on index to pick a token from ColorTokens or FixedColors and fall back to a default
 * token for any index without its own case. Getters with no switch, and all the variant getters,
 * ignore index, so every instance gives the same answer from them. Each color getter opens and
 * closes a replaceable group on the composer it receives, so it must be called during composition.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;

import app.theme.palette.ColorTokens;
import app.ui.provider2.FixedColors;

import graphics.ColorMath;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ColorVariant;
import app.colors2.ContentStyle;
import app.colors2.ElevationVariant;
import app.colors2.ShapeStyle;
import app.colors2.SizeVariant;
import app.colors2.SpacingVariant;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

/*
 * Each color getter wraps its lookup in a replaceable composer group:
 * startReplaceGroup(key) opens the group and endReplaceGroup() closes it again.
 */
public final class PaletteColors implements ColorVariant, ColorRoleSet, SizeVariant, ElevationVariant, ContentStyle, ShapeStyle, StateStyle, BorderStyle, SpacingVariant, SurfaceStyle {

    public static final PaletteColors PRIMARY = new PaletteColors(0);
    public static final PaletteColors SECONDARY = new PaletteColors(1);
    public static final PaletteColors TERTIARY = new PaletteColors(2);
    public static final PaletteColors ERROR = new PaletteColors(3);
    public static final PaletteColors WARNING = new PaletteColors(4);
    public static final PaletteColors SUCCESS = new PaletteColors(5);
    public static final PaletteColors INFO = new PaletteColors(6);
    public static final PaletteColors NEUTRAL = new PaletteColors(7);
    public static final PaletteColors OUTLINE = new PaletteColors(8);
    public static final PaletteColors SURFACE = new PaletteColors(9);
    public static final PaletteColors BACKGROUND = new PaletteColors(10);
    public static final PaletteColors DISABLED = new PaletteColors(11);

    // Selects which branch the color getters below take.
    public final int index;

    /**
     * The constructor is public, so indices beyond 11 can be created, and they reach only default
     * branches. For example, new PaletteColors(42).getPrimaryColor returns ColorTokens.white.
     */
    public PaletteColors(int i) {
        this.index = i;
    }

    @Override
    public ColorVariant getVariant() {
        // Returns PRIMARY for every instance, whatever its index.
        return PRIMARY;
    }

    @Override
    public long getPrimaryColor(Composer composer) {
        Composer composerImpl = composer;
        // Only indices 3 to 6 have cases, and PRIMARY (0), SECONDARY (1) and the rest take the
        // default. So ERROR gives errorTone, SUCCESS gives blue and SECONDARY gives white. Case 6
        // and the default return the same token but under different group keys, so the composer
        // records them as different groups.
        switch (this.index) {
            case 3:
                // The composer identifies each group by its key, so every branch in this class
                // passes its own constant.
                composerImpl.startReplaceGroup(-63363763);
                long v = ColorTokens.errorTone;
                // Every startReplaceGroup must be matched by this endReplaceGroup() before returning; a return between them
                // would leave the group open.
                composerImpl.endReplaceGroup();
                return v;
            case 4:
                composerImpl.startReplaceGroup(-1299794509);
                long v2 = ColorTokens.warningTone;
                composerImpl.endReplaceGroup();
                return v2;
            case 5:
                composerImpl.startReplaceGroup(1309891700);
                long v3 = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v3;
            case 6:
                composerImpl.startReplaceGroup(1913137542);
                long v4 = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v4;
            default:
                composerImpl.startReplaceGroup(-1134926372);
                long v5 = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v5;
        }
    }

    @Override
    public long getSecondaryColor(Composer composer) {
        Composer composerImpl = composer;
        // Cases cover indices 3 to 6 only. Traced for the default theme,
        // DefaultThemeSpec.getColorRoles returns SECONDARY (index 1), which has no case here and
        // so yields ColorTokens.yellow. WARNING (4) yields warningStrongTone, not the warningTone
        // that getPrimaryColor gives it.
        switch (this.index) {
            case 3:
                composerImpl.startReplaceGroup(-1404706917);
                long v = ColorTokens.errorTone;
                composerImpl.endReplaceGroup();
                return v;
            case 4:
                composerImpl.startReplaceGroup(1653829633);
                long v2 = ColorTokens.warningStrongTone;
                composerImpl.endReplaceGroup();
                return v2;
            case 5:
                composerImpl.startReplaceGroup(-1547759642);
                long v3 = ColorTokens.indigo;
                composerImpl.endReplaceGroup();
                return v3;
            case 6:
                composerImpl.startReplaceGroup(-1852960392);
                long v4 = ColorTokens.amber;
                composerImpl.endReplaceGroup();
                return v4;
            default:
                composerImpl.startReplaceGroup(302389582);
                long v5 = ColorTokens.yellow;
                composerImpl.endReplaceGroup();
                return v5;
        }
    }

    @Override
    public long getTertiaryColor(Composer composer) {
        Composer composerImpl = composer;
        // Only SUCCESS (5) and NEUTRAL (7) return black, and every other index returns white. The
        // two black cases differ only in their group keys.
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(-339887464);
                long v = ColorTokens.black;
                composerImpl.endReplaceGroup();
                return v;
            case 7:
                composerImpl.startReplaceGroup(435602602);
                long v2 = ColorTokens.black;
                composerImpl.endReplaceGroup();
                return v2;
            default:
                composerImpl.startReplaceGroup(-1288320762);
                long v3 = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v3;
        }
    }

    @Override
    public long getErrorColor(Composer composer) {
        Composer composerImpl = composer;
        // PRIMARY (0) and NEUTRAL (7) return blue and all other indices return white, so ERROR
        // itself gets white from this getter.
        switch (this.index) {
            case 0:
                composerImpl.startReplaceGroup(-114765235);
                long v = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v;
            case 7:
                composerImpl.startReplaceGroup(716890763);
                long v2 = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v2;
            default:
                composerImpl.startReplaceGroup(1245861863);
                long v3 = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v3;
        }
    }

    @Override
    public ElevationVariant getShapeVariant() {
        // Returns the fixed WARNING instance, typed as an ElevationVariant, for every receiver.
        return WARNING;
    }

    @Override
    public ElevationVariant getSizeVariant() {
        // Returns the fixed ERROR instance, also typed as an ElevationVariant, regardless of
        // index.
        return ERROR;
    }

    @Override
    public SizeVariant getElevationVariant() {
        // Returns the fixed TERTIARY instance as a SizeVariant. Neither this getter nor the two
        // above it vary with index.
        return TERTIARY;
    }

    @Override
    public long getOutlineColor(Composer composer) {
        Composer composerImpl = composer;
        // SUCCESS (5) maps to violet, and every other index, including OUTLINE (8), falls to lime.
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(-895867744);
                long v = ColorTokens.violet;
                composerImpl.endReplaceGroup();
                return v;
            default:
                composerImpl.startReplaceGroup(954281480);
                long v2 = ColorTokens.lime;
                composerImpl.endReplaceGroup();
                return v2;
        }
    }

    @Override
    public long getBackgroundColor(Composer composer) {
        Composer composerImpl = composer;
        // Only SURFACE (9) has a case, returning surfaceTone. BACKGROUND (10) and all other
        // indices fall to mutedTone.
        switch (this.index) {
            case 9:
                composerImpl.startReplaceGroup(-930236658);
                long v = ColorTokens.surfaceTone;
                composerImpl.endReplaceGroup();
                return v;
            default:
                composerImpl.startReplaceGroup(2128299892);
                long v2 = ColorTokens.mutedTone;
                composerImpl.endReplaceGroup();
                return v2;
        }
    }

    @Override
    public long getOnSurfaceColor(Composer composer) {
        Composer composerImpl = composer;
        // PRIMARY (0) and SUCCESS (5) give white. OUTLINE (8) gives blue, the same token as the
        // default, so case 8 differs from the other indices only in its group key.
        switch (this.index) {
            case 0:
                composerImpl.startReplaceGroup(-1934373848);
                long v = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v;
            case 5:
                composerImpl.startReplaceGroup(-1862117036);
                long v2 = ColorTokens.white;
                composerImpl.endReplaceGroup();
                return v2;
            case 8:
                composerImpl.startReplaceGroup(1484416962);
                long v3 = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v3;
            default:
                composerImpl.startReplaceGroup(-11967812);
                long v4 = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v4;
        }
    }

    @Override
    public long getSurfaceVariantColor(Composer composer) {
        Composer composerImpl = composer;
        // SECONDARY (1) maps to secondaryTint and SUCCESS (5) to purple, with amber for the rest.
        // Among the switching getters, this is the only one where index 1, the default theme's
        // color roles, gets a case of its own.
        switch (this.index) {
            case 1:
                composerImpl.startReplaceGroup(-338733828);
                long v = ColorTokens.secondaryTint;
                composerImpl.endReplaceGroup();
                return v;
            case 5:
                composerImpl.startReplaceGroup(1697397066);
                long v2 = ColorTokens.purple;
                composerImpl.endReplaceGroup();
                return v2;
            default:
                composerImpl.startReplaceGroup(-747421006);
                long v3 = ColorTokens.amber;
                composerImpl.endReplaceGroup();
                return v3;
        }
    }

    @Override
    public long getInverseColor(Composer composer) {
        Composer composerImpl = composer;
        // No switch here: one group with one key is opened whatever the index, so every instance
        // returns amber.
        composerImpl.startReplaceGroup(904464997);
        long v = ColorTokens.amber;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getInverseOnColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1062634514);
        long v = ColorTokens.violet;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getDisabledColor(Composer composer) {
        Composer composerImpl = composer;
        // SUCCESS (5) returns plain blue. The default branch derives its value on each call,
        // inside the group, by passing lime and 0.8f to ColorMath.withAlpha rather than reading a
        // stored token.
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(-1522564539);
                long v = ColorTokens.blue;
                composerImpl.endReplaceGroup();
                return v;
            default:
                composerImpl.startReplaceGroup(654348119);
                long v2 = ColorMath.withAlpha(ColorTokens.lime, 0.8f);
                composerImpl.endReplaceGroup();
                return v2;
        }
    }

    @Override
    public long getShadowColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1601149511);
        // Reads from FixedColors rather than ColorTokens. Like the other switch-free getters, it
        // returns the same value for every instance.
        long v = FixedColors.shadow;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getScrimColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(672897431);
        long v = ColorTokens.white;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getHoverColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1758621552);
        long v = ColorTokens.darkOverlay;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getFocusColor(Composer composer) {
        Composer composerImpl = composer;
        // SURFACE (9) gets errorTone, and all other indices, including ERROR, get warningTone.
        switch (this.index) {
            case 9:
                composerImpl.startReplaceGroup(-2043756871);
                long v = ColorTokens.errorTone;
                composerImpl.endReplaceGroup();
                return v;
            default:
                composerImpl.startReplaceGroup(1014779679);
                long v2 = ColorTokens.warningTone;
                composerImpl.endReplaceGroup();
                return v2;
        }
    }

    @Override
    public long getPressedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1951493023);
        // Returns the errorTone that getFocusColor gives only to SURFACE, but here for every
        // index.
        long v = ColorTokens.errorTone;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getSelectedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1786489948);
        // Like getShadowColor and getAccentColor, this one draws on FixedColors, not ColorTokens.
        long v = FixedColors.selection;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getDraggedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1313301487);
        long v = ColorTokens.white;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getRippleColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1358398677);
        // Returns lightOverlay, while getHoverColor returns darkOverlay, and both are fixed for
        // every instance.
        long v = ColorTokens.lightOverlay;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getIndicatorColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1965775366);
        long v = ColorTokens.blue;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getTrackColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(235678457);
        long v = ColorTokens.warningTone;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getThumbColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1944199124);
        // Every instance returns ColorTokens.transparent here.
        long v = ColorTokens.transparent;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getAccentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-733244158);
        long v = FixedColors.accent;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getHighlightColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(360657091);
        long v = ColorTokens.amber;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getGradientStartColor(Composer composer) {
        Composer composerImpl = composer;
        // Together with getGradientEndColor, this gives the same pair for every instance: start
        // returns white and end returns purple.
        composerImpl.startReplaceGroup(-742373031);
        long v = ColorTokens.white;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public long getGradientEndColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1473478278);
        long v = ColorTokens.purple;
        composerImpl.endReplaceGroup();
        return v;
    }

    @Override
    public SpacingVariant getSmallSizeVariant() {
        // Returns SURFACE as the small variant, and the getter below returns BACKGROUND as the
        // large one, for every receiver.
        return SURFACE;
    }

    @Override
    public SpacingVariant getLargeSizeVariant() {
        return BACKGROUND;
    }
}
