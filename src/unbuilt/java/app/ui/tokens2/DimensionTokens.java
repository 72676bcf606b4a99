/*
 * Supplies the float sizes and two colors that TextMeasurer needs by reading the theme tokens from
 * ThemeKeys.tokensLocal through the given Composer. Each getter first opens a replace group with
 * its own fixed key. Most sizes go through a helper that gets the consumed tokens, the composer
 * and false. Handle size and start inset come from ThemeTokens.currentRadius, the colors from
 * currentElevations, and getFixedHeight returns a constant. No instance state is involved, so
 * every result depends only on the tokens the composer provides at call time.
 */
package app.ui.tokens2;

import androidx.compose.runtime.Composer;

import app.theme11.ThemeKeys;
import app.ui.productcard.TextMeasurer;
import app.ui.tokens.ThemeTokens;

import unnamed.Utils;

/**
 * The class has no fields, so STANDARD, COMPACT and DENSE return identical values and differ only
 * by identity.
 */
public final class DimensionTokens implements TextMeasurer {

    public static final DimensionTokens STANDARD = new DimensionTokens();
    public static final DimensionTokens COMPACT = new DimensionTokens();
    public static final DimensionTokens DENSE = new DimensionTokens();

    @Override
    public float getOutlineWidth(Composer composer) {
        Composer composerImpl = composer;
        // The group key identifies this call site to the runtime, so each getter uses its own
        // number and two getters must not share one.
        composerImpl.startReplaceGroup(1680743319);
        // The helper gets the tokens just consumed, the composer and false, and its float is
        // returned unchanged.
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getHandleSize(Composer composer) {
        Composer composerImpl = composer;
        // The consumed tokens are only used for a getClass call, which throws NullPointerException
        // if the local yields null; the radius itself is read through the static currentRadius
        // with the composer.
        composerImpl.startReplaceGroup(-2117839380);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Handle size and start inset both read currentRadius, so they always match.
        float value = ThemeTokens.currentRadius(composerImpl).getValue();
        composerImpl.endReplaceGroup();
        return value;
    }

    /**
     * Corner radius, thumb size, stroke width, icon size and end inset all make the same helper
     * call with the same arguments, differing only in their group key.
     */
    @Override
    public float getCornerRadius(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(560740236);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getThumbSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1387328568);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getStrokeWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1482472998);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getDividerWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1781737340);
        // Divider width goes through e_2.A rather than Utils.readFloatAndRestore, with the same
        // arguments.
        float value = com.appsflyer.internal.e_2.A(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getIconSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1730953464);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getFixedHeight(Composer composer) {
        // No tokens are consumed here, so this getter cannot fail on a missing or null token value
        // the way the others can.
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-80016719);
        composerImpl.endReplaceGroup();
        // Always 26, whatever the theme. The startReplaceGroup and endReplaceGroup calls are still made.
        return 26;
    }

    @Override
    public float getStartInset(Composer composer) {
        Composer composerImpl = composer;
        // Same read as getHandleSize under a different group key; changing one radius source
        // without the other breaks that match.
        composerImpl.startReplaceGroup(-273080675);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        float value = ThemeTokens.currentRadius(composerImpl).getValue();
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public float getEndInset(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(380532528);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    /**
     * The surface is taken from the current elevation tokens, and its base color is returned as
     * the long it yields.
     */
    public long getSurfaceColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(787905730);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Reads getBaseColor here, where ThemeSurfaceState reads getColor from the same surface.
        long color = ThemeTokens.currentElevations(composerImpl).getSurface().getBaseColor(composerImpl);
        composerImpl.endReplaceGroup();
        return color;
    }

    public long getContentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1607536487);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Uses the same path as the color in ThemeContentState.
        long color = ThemeTokens.currentElevations(composerImpl).getContent().getContentColor(composerImpl);
        // The group is closed only after the read, so the token lookup happens inside this
        // getter's group.
        composerImpl.endReplaceGroup();
        return color;
    }
}
