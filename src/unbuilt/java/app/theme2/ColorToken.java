/*
 * Provides twelve shared theme tokens, indices 0 to 11, and each one implements every color, size,
 * elevation, spacing, shape, state, border and surface interface at once. Each color getter takes
 * the current Composer, opens one replace group, picks a Palette or FixedColors value by the
 * token's index, closes the group and returns the color as a long. Getters that branch on index
 * mostly open a group with a different key in each branch. The non-color getters return other
 * singletons of this class, so moving from one token to a variant stays among these twelve
 * instances.
 */
package app.theme2;

import androidx.compose.runtime.Composer;

import account.AccountMenuSectionType;

import app.ui.provider2.FixedColors;

import palette.Palette;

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

// One theme token per index; each color getter picks its value (and composer group key) by index.
public final class ColorToken implements ColorVariant, ColorRoleSet, SizeVariant, ElevationVariant, ContentStyle, ShapeStyle, StateStyle, BorderStyle, SpacingVariant, SurfaceStyle {
    /**
     * The static block below builds these singletons with indices 0 through 11 in declaration
     * order. Getters compare against those indices, so reordering the block changes which colors
     * each named token yields.
     */
    public static final ColorToken base;
    public static final ColorToken elevated;
    public static final ColorToken accent;
    public static final ColorToken muted;
    public static final ColorToken subtle;
    public static final ColorToken highlight;
    public static final ColorToken outline;
    public static final ColorToken border;
    public static final ColorToken overlay;
    public static final ColorToken accentuated;
    public static final ColorToken contrast;
    public static final ColorToken inverse;
    /**
     * Picks the branch in every switching getter. Values outside 0 to 11 fall to each switch's
     * default branch, or leave getDividerColor at 0.
     */
    public final int index;

    static {
        // Each token is created once here, so two tokens with the same index are the same object
        // only when both come from these fields, not from the public constructor.
        ColorToken BASE = new ColorToken(0);
        base = BASE;
        ColorToken ELEVATED = new ColorToken(1);
        elevated = ELEVATED;
        ColorToken ACCENT = new ColorToken(2);
        accent = ACCENT;
        ColorToken MUTED = new ColorToken(3);
        muted = MUTED;
        ColorToken SUBTLE = new ColorToken(4);
        subtle = SUBTLE;
        ColorToken HIGHLIGHT = new ColorToken(5);
        highlight = HIGHLIGHT;
        ColorToken OUTLINE = new ColorToken(6);
        outline = OUTLINE;
        ColorToken BORDER = new ColorToken(7);
        border = BORDER;
        ColorToken OVERLAY = new ColorToken(8);
        overlay = OVERLAY;
        ColorToken ACCENTUATED = new ColorToken(9);
        accentuated = ACCENTUATED;
        ColorToken CONTRAST = new ColorToken(10);
        contrast = CONTRAST;
        ColorToken INVERSE = new ColorToken(11);
        inverse = INVERSE;
    }

    /**
     * The constructor is public, so callers can build a token with any index. Such a token behaves
     * like the singleton with the same index but is a distinct object.
     */
    public ColorToken(int i) {
        this.index = i;
    }

    @Override
    public long getAccentColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 1:
                composerImpl.startReplaceGroup(198348822);
                color = Palette.accent;
                break;
            case 5:
                composerImpl.startReplaceGroup(-1049079484);
                color = Palette.outline;
                break;
            default:
                composerImpl.startReplaceGroup(801069740);
                color = Palette.accent;
                break;
        }
        // Closes the group that was opened in whichever branch ran. Every path has exactly one
        // start and one matching end, which keeps the composer's group nesting balanced.
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public ColorVariant getColorVariant() {
        // Always returns the base token (index 0), whatever this token's index is.
        return base;
    }

    @Override
    public long getBackgroundColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 3:
                composerImpl.startReplaceGroup(1485126983);
                color = Palette.backgroundTinted;
                break;
            case 4:
                composerImpl.startReplaceGroup(248696237);
                color = Palette.selected;
                break;
            case 5:
                composerImpl.startReplaceGroup(-1436584850);
                color = Palette.content;
                break;
            case 6:
                composerImpl.startReplaceGroup(-1844747104);
                color = Palette.background;
                break;
            default:
                composerImpl.startReplaceGroup(413564374);
                color = Palette.background;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getBorderColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 3:
                composerImpl.startReplaceGroup(143783829);
                color = Palette.backgroundTinted;
                break;
            case 4:
                composerImpl.startReplaceGroup(-1092646917);
                color = Palette.selected;
                break;
            case 5:
                composerImpl.startReplaceGroup(731104);
                color = Palette.borderEmphasis;
                break;
            case 6:
                composerImpl.startReplaceGroup(-1315877742);
                color = Palette.border;
                break;
            default:
                composerImpl.startReplaceGroup(1850880328);
                color = Palette.border;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getErrorColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(421122341);
        long color = Palette.error;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getPressedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(772761107);
        long color = Palette.selected;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getHoverColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1909147837);
        long color = Palette.accent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getFixedBaseColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-959986602);
        long color = FixedColors.baseColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getHighlightColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(1208603282);
                color = Palette.highlight;
                break;
            case 7:
                composerImpl.startReplaceGroup(-2079843676);
                color = Palette.highlight;
                break;
            default:
                composerImpl.startReplaceGroup(260169984);
                color = Palette.background;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getSelectedColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 9:
                composerImpl.startReplaceGroup(-495266125);
                color = Palette.disabled;
                break;
            default:
                composerImpl.startReplaceGroup(-1731696871);
                color = Palette.selected;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getFixedAccentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(815246588);
        long color = FixedColors.accentColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getElevatedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1441547647);
        long color = Palette.border;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getTextColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 0:
                composerImpl.startReplaceGroup(-1397291198);
                color = Palette.background;
                break;
            case 5:
                composerImpl.startReplaceGroup(-313626290);
                color = Palette.background;
                break;
            case 8:
                composerImpl.startReplaceGroup(-1262059588);
                color = Palette.content;
                break;
            default:
                composerImpl.startReplaceGroup(1536522934);
                color = Palette.content;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getOutlineColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(652623002);
                color = Palette.accent;
                break;
            default:
                composerImpl.startReplaceGroup(-1792195070);
                color = Palette.outline;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getContrastColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-52658765);
        long color = FixedColors.contrastColor();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getMutedColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 0:
                composerImpl.startReplaceGroup(422317415);
                color = Palette.content;
                break;
            case 7:
                composerImpl.startReplaceGroup(-1798555515);
                color = Palette.content;
                break;
            default:
                composerImpl.startReplaceGroup(-1500614687);
                color = Palette.background;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getDisabledColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1806391623);
        long color = Palette.disabled;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getFocusColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 9:
                composerImpl.startReplaceGroup(618254088);
                color = Palette.focusInverse;
                break;
            default:
                composerImpl.startReplaceGroup(-618176658);
                color = Palette.focus;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getOverlayColor(Composer composer) {
        Composer composerImpl = composer;
        long color;
        switch (this.index) {
            case 5:
                composerImpl.startReplaceGroup(25926207);
                color = Palette.background;
                break;
            default:
                composerImpl.startReplaceGroup(-1861098159);
                color = AccountMenuSectionType.withAlpha(Palette.scrim, 0.8f);
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getIconColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1683842036);
        long color = Palette.outline;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getDividerColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1792109280);
        // Stays 0 only when index is outside 0 to 11, since each listed case assigns
        // Palette.content.
        long color = 0;
        switch (this.index) {
            case 0:
                color = Palette.content;
                break;
            case 1:
                color = Palette.content;
                break;
            case 2:
                color = Palette.content;
                break;
            case 3:
                color = Palette.content;
                break;
            case 4:
                color = Palette.content;
                break;
            case 5:
                color = Palette.content;
                break;
            case 6:
                color = Palette.content;
                break;
            case 7:
                color = Palette.content;
                break;
            case 8:
                color = Palette.content;
                break;
            case 9:
                color = Palette.content;
                break;
            case 10:
                color = Palette.content;
                break;
            case 11:
                color = Palette.content;
                break;
        }
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getShadowColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-395708378);
        long color = Palette.shadow;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getSurfaceColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-756824726);
        long color = Palette.surface;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getSubtleColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(235189259);
        long color = Palette.content;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getForegroundColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(806117715);
        long color = Palette.content;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getSecondaryColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(75012468);
        long color = Palette.accent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public long getLabelColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-2073579119);
        long color = Palette.content;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public ElevationVariant getElevationLow() {
        return muted;
    }

    @Override
    public ElevationVariant getElevationHigh() {
        return subtle;
    }

    @Override
    public SpacingVariant getSpacingCompact() {
        return contrast;
    }

    @Override
    public SpacingVariant getSpacingDefault() {
        return accentuated;
    }

    @Override
    public SizeVariant getSizeVariant() {
        return accent;
    }
}
