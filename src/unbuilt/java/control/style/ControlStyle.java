/*
 * A single class covers six style roles, and an integer variant picks the branch each method
 * takes. Every method opens a replace group with a key unique to its branch, consults the
 * ThemeHelper provided under ThemeKeys.HELPER, and closes the group before returning. Distinct
 * keys let Compose tell branches apart when a call site switches to a style with a different
 * variant between recompositions. Only getHeight returns different values for different variants;
 * icon size, gap, spacing and padding are the same for all of them.
 */
package control.style;

import androidx.compose.runtime.Composer;
import locals.ThemeKeys;
import stylespec.AccentStyle;
import stylespec.ControlStyleSpec;
import stylespec.PrimaryStyle;
import stylespec.SecondaryStyle;
import stylespec.StatusStyle;
import stylespec.TertiaryStyle;
import themes.ThemeHelper;
import tokens.ColorTokens;

public final class ControlStyle implements PrimaryStyle, SecondaryStyle, ControlStyleSpec, TertiaryStyle, AccentStyle, StatusStyle {
    /**
     * Six shared instances, one for each variant from 0 to 5. ControlStyles hands them out by
     * role.
     */
    public static final ControlStyle VARIANT_ZERO = new ControlStyle(0);
    public static final ControlStyle VARIANT_ONE = new ControlStyle(1);
    public static final ControlStyle VARIANT_TWO = new ControlStyle(2);
    public static final ControlStyle VARIANT_THREE = new ControlStyle(3);
    public static final ControlStyle VARIANT_FOUR = new ControlStyle(4);
    public static final ControlStyle VARIANT_FIVE = new ControlStyle(5);
    /**
     * Fixed at construction. Any value that no case names, including 3 to 5 and negatives, takes
     * the default branch of each switch.
     */
    public final int variant;

    public ControlStyle(int variant) {
        this.variant = variant;
    }

    @Override
    public float getHeight(Composer $composer) {
        Composer composerImpl = $composer;
        // Variant 0 and every unmatched value return LARGE; variants 1 and 2 return MEDIUM. For
        // example, VARIANT_FOUR matches no case, opens group -994655633 and returns LARGE.
        switch (this.variant) {
            case 0: {
                composerImpl.startReplaceGroup(1412881935);
                // e_2.y receives the ThemeHelper from ThemeKeys.HELPER and the composer. The cast
                // fails if that local holds some other type.
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.LARGE;
                // The group is closed after the constant is read and before returning, which keeps
                // start and end paired on every path.
                composerImpl.endReplaceGroup();
                return value;
            }
            case 1: {
                // Variants 1 and 2 return the same MEDIUM value but still keep separate group
                // keys.
                composerImpl.startReplaceGroup(-1631783665);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.MEDIUM;
                composerImpl.endReplaceGroup();
                return value;
            }
            case 2: {
                composerImpl.startReplaceGroup(1497088335);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.MEDIUM;
                composerImpl.endReplaceGroup();
                return value;
            }
            default: {
                // Reached by variants 3, 4 and 5 and by any other unmatched value.
                composerImpl.startReplaceGroup(-994655633);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.LARGE;
                composerImpl.endReplaceGroup();
                return value;
            }
        }
    }

    @Override
    public void applyTokens(Composer $composer) {
        Composer composerImpl = $composer;
        // Returns nothing. Every branch does the same work and differs only in its group key,
        // which keeps each variant's slot group distinct.
        switch (this.variant) {
            case 0: {
                composerImpl.startReplaceGroup(735351255);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.endReplaceGroup();
                return;
            }
            case 1: {
                composerImpl.startReplaceGroup(-423412521);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.endReplaceGroup();
                return;
            }
            case 2: {
                composerImpl.startReplaceGroup(-219337449);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.endReplaceGroup();
                return;
            }
            default: {
                composerImpl.startReplaceGroup(1583885879);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                ColorTokens tokens = ColorTokens.INSTANCE;
                composerImpl.endReplaceGroup();
                return;
            }
        }
    }

    @Override
    public float getIconSize(Composer $composer) {
        Composer composerImpl = $composer;
        // Only variant 1 has its own group; all variants return SMALL.
        switch (this.variant) {
            case 1: {
                composerImpl.startReplaceGroup(1031370565);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.SMALL;
                composerImpl.endReplaceGroup();
                return value;
            }
            default: {
                composerImpl.startReplaceGroup(328843333);
                com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
                float value = ColorTokens.SMALL;
                composerImpl.endReplaceGroup();
                return value;
            }
        }
    }

    @Override
    public void applyStyle(Composer $composer) {
        Composer composerImpl = $composer;
        // Unlike the other methods, this one reads ThemeHelper.currentStyle instead of calling
        // e_2.y. Variants 1 and 2 get their own group keys, and all other variants share one.
        switch (this.variant) {
            case 1: {
                composerImpl.startReplaceGroup(509708861);
                ((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.endReplaceGroup();
                return;
            }
            case 2: {
                composerImpl.startReplaceGroup(-1427759747);
                ((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.endReplaceGroup();
                return;
            }
            default: {
                composerImpl.startReplaceGroup(2095672637);
                ((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER)).getClass();
                ThemeHelper.currentStyle(composerImpl).getClass();
                composerImpl.endReplaceGroup();
                return;
            }
        }
    }

    @Override
    public float getGap(Composer $composer) {
        Composer composerImpl = $composer;
        // There is no switch here: every variant shares one group and gets LARGE.
        composerImpl.startReplaceGroup(-1835366279);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.LARGE;
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public float getSpacing(Composer $composer) {
        Composer composerImpl = $composer;
        // The same for every variant: one group, and the result is MEDIUM.
        composerImpl.startReplaceGroup(441581727);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.MEDIUM;
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public float getPadding(Composer $composer) {
        Composer composerImpl = $composer;
        // Padding matches spacing: MEDIUM for every variant, in its own group.
        composerImpl.startReplaceGroup(1931585427);
        com.appsflyer.internal.e_2.y((ThemeHelper) composerImpl.consume(ThemeKeys.HELPER), composerImpl);
        float value = ColorTokens.MEDIUM;
        composerImpl.endReplaceGroup();
        return value;
    }
}
