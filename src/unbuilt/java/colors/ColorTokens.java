/*
 * Supplies theme colors to Compose code. Each ColorTokens instance carries an int variant, and
 * every color getter takes the current Composer, opens a replace group keyed by its own constant,
 * reads one constant from Palette or BrandColors (or derives one through ColorUtils), closes the
 * group and returns the color as a long. Some getters switch on variant and others return the same
 * constant for every instance. Callers pick a color role by choosing one of the shared static
 * instances, handed out by the token accessors and ThemeSpec, and then calling a getter.
 */
package colors;

import androidx.compose.runtime.Composer;

import brand.BrandColors;

import graphics.ColorUtils;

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

public final class ColorTokens implements ColorVariant, ColorRoleSet, SizeVariant, ElevationVariant, ContentStyle, ShapeStyle, StateStyle, BorderStyle, SpacingVariant, SurfaceStyle {

    /**
     * One shared instance exists per variant value from 0 to 11. The token accessors and ThemeSpec
     * return these objects, so code holding them sees the same variant-driven results wherever it
     * got them.
     */
    public static final ColorTokens variant11 = new ColorTokens(11);
    public static final ColorTokens variant2 = new ColorTokens(2);
    public static final ColorTokens variant3 = new ColorTokens(3);
    public static final ColorTokens variant4 = new ColorTokens(4);
    public static final ColorTokens variant0 = new ColorTokens(0);
    public static final ColorTokens variant1 = new ColorTokens(1);
    public static final ColorTokens variant10 = new ColorTokens(10);
    public static final ColorTokens variant9 = new ColorTokens(9);
    public static final ColorTokens variant5 = new ColorTokens(5);
    public static final ColorTokens variant6 = new ColorTokens(6);
    public static final ColorTokens variant7 = new ColorTokens(7);
    public static final ColorTokens variant8 = new ColorTokens(8);

    // Selects which token set this instance stands for.
    public final int variant;

    /**
     * Any int is accepted; a value that no switch case names, such as 2 or 11 in most getters,
     * falls through to each getter's default branch.
     */
    public ColorTokens(int variant) {
        this.variant = variant;
    }

    /**
     * These accessors ignore this instance's variant and always return the same static instance.
     * For example, variant0.variant9Token() and variant11.variant9Token() both yield variant9.
     */
    @Override
    public SpacingVariant variant9Token() { return variant9; }
    @Override
    public SpacingVariant variant10Token() { return variant10; }
    @Override
    public ElevationVariant variant3Token() { return variant3; }
    @Override
    public ElevationVariant variant4Token() { return variant4; }
    @Override
    public ColorVariant variant0Token() { return variant0; }
    @Override
    public SizeVariant variant2Token() { return variant2; }

    /**
     * Variant is not read here, so every instance returns Palette.onBackground. The
     * startReplaceGroup and endReplaceGroup calls must stay paired around the read; an unpaired
     * call would leave the Composer's group nesting unbalanced for the caller.
     */
    @Override
    public long titleColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(583243571);
        long color = Palette.onBackground;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * The same for every variant: returns Palette.outline.
     */
    @Override
    public long subtitleColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1596108414);
        long color = Palette.outline;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns BrandColors.primary for any instance.
     */
    @Override
    public long brandColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1138289622);
        long color = BrandColors.primary;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.outline for any variant, the same color as subtitleColor, but under its own
     * group key.
     */
    @Override
    public long captionColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1187180839);
        long color = Palette.outline;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Chooses the color from variant. 3 gives primary, 4 gives secondary, 5 gives onBackground,
     * and 6 and every other value give background. Each branch opens a group with its own key, so
     * Compose tracks the branches separately when an instance's result path differs between
     * compositions.
     */
    @Override
    public long containerColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 3: {
                composerImpl.startReplaceGroup(-271228993);
                long color = Palette.primary;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 4: {
                composerImpl.startReplaceGroup(-1454761703);
                long color = Palette.secondary;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 5: {
                composerImpl.startReplaceGroup(1218957816);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            // Variant 6 returns the same color as the default branch but keeps its own group key.
            case 6: {
                composerImpl.startReplaceGroup(13459178);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(138844256);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * 0 and 5 return background, while 8 and all other variants return onBackground. As a trace,
     * variant5.contentColor enters case 5 and returns Palette.background, whereas variant8 returns
     * Palette.onBackground through case 8.
     */
    @Override
    public long contentColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 0: {
                composerImpl.startReplaceGroup(-1729511288);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 5: {
                composerImpl.startReplaceGroup(-1039859432);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 8: {
                composerImpl.startReplaceGroup(-1051752122);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(-2119972992);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Follows containerColor for variants 3 and 4 (primary and secondary). 5 gives highlight
     * instead, and 6 and the default give surface. For example, variant3.borderColor and
     * variant3.containerColor both return Palette.primary.
     */
    @Override
    public long borderColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 3: {
                composerImpl.startReplaceGroup(-253396943);
                long color = Palette.primary;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 4: {
                composerImpl.startReplaceGroup(-1436929653);
                long color = Palette.secondary;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 5: {
                composerImpl.startReplaceGroup(1236018118);
                long color = Palette.highlight;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 6: {
                composerImpl.startReplaceGroup(-759706568);
                long color = Palette.surface;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(155904558);
                long color = Palette.surface;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Only variants 5 and 7 return onBackground; every other variant, including 0, returns
     * background.
     */
    @Override
    public long iconColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 5: {
                composerImpl.startReplaceGroup(-1848457644);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 7: {
                composerImpl.startReplaceGroup(-617696602);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(-1860350334);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * 1 returns accent, 5 returns outlineVariant, and every other variant returns outline.
     */
    @Override
    public long labelColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 1: {
                composerImpl.startReplaceGroup(1069746228);
                long color = Palette.accent;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 5: {
                composerImpl.startReplaceGroup(-1095101214);
                long color = Palette.outlineVariant;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(2119752522);
                long color = Palette.outline;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * 0 and 7 return onBackground, and every other variant returns background. Variant 5 therefore
     * gets background here even though its iconColor is onBackground.
     */
    @Override
    public long textColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 0: {
                composerImpl.startReplaceGroup(-1802111869);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            case 7: {
                composerImpl.startReplaceGroup(-1682093979);
                long color = Palette.onBackground;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(-2136927423);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Only variant 5 differs, returning divider; all others return surface.
     */
    @Override
    public long hintColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 5: {
                composerImpl.startReplaceGroup(-1397368500);
                long color = Palette.divider;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(1817485236);
                long color = Palette.surface;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Variant 5 returns Palette.background unchanged. Every other variant returns Palette.scrim
     * passed through ColorUtils.withAlpha with 0.8F, so the default result is derived on each call
     * rather than read from a constant.
     */
    @Override
    public long overlayColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 5: {
                composerImpl.startReplaceGroup(-1570970169);
                long color = Palette.background;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(-1511543015);
                long color = ColorUtils.withAlpha(Palette.scrim, 0.8F);
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Returns BrandColors.secondary for any instance.
     */
    @Override
    public long accentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(492820179);
        long color = BrandColors.secondary;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.background for any variant.
     */
    @Override
    public long backgroundColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1521590347);
        long color = Palette.background;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.muted whatever the variant.
     */
    @Override
    public long dividerColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1987210656);
        long color = Palette.muted;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Only variant 9 returns errorVariant; all others return disabled.
     */
    @Override
    public long selectedColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 9: {
                composerImpl.startReplaceGroup(1492858019);
                long color = Palette.errorVariant;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(309325309);
                long color = Palette.disabled;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Returns Palette.selection for any instance.
     */
    @Override
    public long focusColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-329634703);
        long color = Palette.selection;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns BrandColors.tertiary for any variant.
     */
    @Override
    public long highlightColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(882625296);
        long color = BrandColors.tertiary;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.onBackground for every instance.
     */
    @Override
    public long foregroundColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1480190389);
        long color = Palette.onBackground;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.surface for any variant.
     */
    @Override
    public long surfaceColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-343510165);
        long color = Palette.surface;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.accent for every variant.
     */
    @Override
    public long outlineColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1823559414);
        long color = Palette.accent;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Paired with selectedColor on the same check. Variant 9 returns warning, and all others
     * return error.
     */
    @Override
    public long unselectedColor(Composer composer) {
        int variant = this.variant;
        Composer composerImpl = composer;
        switch (variant) {
            case 9: {
                composerImpl.startReplaceGroup(-1336007570);
                long color = Palette.warning;
                composerImpl.endReplaceGroup();
                return color;
            }
            default: {
                composerImpl.startReplaceGroup(1775427016);
                long color = Palette.error;
                composerImpl.endReplaceGroup();
                return color;
            }
        }
    }

    /**
     * Returns Palette.tertiary for any instance.
     */
    @Override
    public long linkColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1166359383);
        long color = Palette.tertiary;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.inverse for every variant.
     */
    @Override
    public long inverseColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-852639728);
        long color = Palette.inverse;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.onBackground regardless of variant.
     */
    @Override
    public long placeholderColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(484061034);
        long color = Palette.onBackground;
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Returns Palette.link for every instance.
     */
    @Override
    public long mutedColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-488148027);
        long color = Palette.link;
        composerImpl.endReplaceGroup();
        return color;
    }
}
