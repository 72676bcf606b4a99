package control.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import locals.ThemeKeys;
import stylespec.AccentStyle;
import stylespec.ControlStyleSpec;
import stylespec.PrimaryStyle;
import stylespec.SecondaryStyle;
import stylespec.StatusStyle;
import stylespec.TertiaryStyle;
import themes.ThemeHelper;
import tokens.ColorTokens;

/**
 * One class serves every style role; the variant number picks the behaviour in each method, and
 * any variant not matched in a switch takes its default branch.
 */
public final class ControlStyle implements PrimaryStyle, SecondaryStyle, ControlStyleSpec, TertiaryStyle, AccentStyle, StatusStyle {
    /**
     * ControlStyles maps roles to these: 0 primary, 1 secondary, 2 control, 3 tertiary, 4 accent,
     * 5 status.
     */
    public static final ControlStyle VARIANT_ZERO = new ControlStyle(0);
    public static final ControlStyle VARIANT_ONE = new ControlStyle(1);
    public static final ControlStyle VARIANT_TWO = new ControlStyle(2);
    public static final ControlStyle VARIANT_THREE = new ControlStyle(3);
    public static final ControlStyle VARIANT_FOUR = new ControlStyle(4);
    public static final ControlStyle VARIANT_FIVE = new ControlStyle(5);
    public final int variant;

    public ControlStyle(int variant) {
        this.variant = variant;
    }

    /**
     * Variants 1 and 2 get MEDIUM height; 0 and every other variant get LARGE.
     */
    @Override
    public float getHeight(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        switch (this.variant) {
            case 0: {
                // Each branch opens a group with its own key and closes it with q(false); keys
                // must stay distinct per branch so composition can tell them apart.
                composerImpl.X(1412881935);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.LARGE;
                composerImpl.q(false);
                return value;
            }
            case 1: {
                composerImpl.X(-1631783665);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.MEDIUM;
                composerImpl.q(false);
                return value;
            }
            case 2: {
                composerImpl.X(1497088335);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.MEDIUM;
                composerImpl.q(false);
                return value;
            }
            default: {
                composerImpl.X(-994655633);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.LARGE;
                composerImpl.q(false);
                return value;
            }
        }
    }

    @Override
    public void applyTokens(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        switch (this.variant) {
            case 0: {
                composerImpl.X(735351255);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.q(false);
                return;
            }
            case 1: {
                composerImpl.X(-423412521);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.q(false);
                return;
            }
            case 2: {
                composerImpl.X(-219337449);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.q(false);
                return;
            }
            default: {
                composerImpl.X(1583885879);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.q(false);
                return;
            }
        }
    }

    /**
     * Every variant returns SMALL; the separate branch for 1 only changes the group key.
     */
    @Override
    public float getIconSize(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        switch (this.variant) {
            case 1: {
                composerImpl.X(1031370565);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.SMALL;
                composerImpl.q(false);
                return value;
            }
            default: {
                composerImpl.X(328843333);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.SMALL;
                composerImpl.q(false);
                return value;
            }
        }
    }

    /**
     * Reads the current style for every variant without using it; 1 and 2 differ from the rest
     * only by group key.
     */
    @Override
    public void applyStyle(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        switch (this.variant) {
            case 1: {
                composerImpl.X(509708861);
                ((ThemeHelper) composerImpl.k(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.q(false);
                return;
            }
            case 2: {
                composerImpl.X(-1427759747);
                ((ThemeHelper) composerImpl.k(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.q(false);
                return;
            }
            default: {
                composerImpl.X(2095672637);
                ((ThemeHelper) composerImpl.k(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.q(false);
                return;
            }
        }
    }

    /**
     * The same for every variant: LARGE.
     */
    @Override
    public float getGap(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(-1835366279);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.LARGE;
        composerImpl.q(false);
        return value;
    }

    /**
     * The same for every variant: MEDIUM.
     */
    @Override
    public float getSpacing(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(441581727);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.MEDIUM;
        composerImpl.q(false);
        return value;
    }

    /**
     * The same for every variant: MEDIUM.
     */
    @Override
    public float getPadding(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(1931585427);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.k(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.MEDIUM;
        composerImpl.q(false);
        return value;
    }
}
