package app.ui.tokens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1680743319);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getHandleSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-2117839380);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Handle size and start inset both read currentRadius, so they always match.
        float value = ThemeTokens.currentRadius(composerImpl).getValue();
        composerImpl.q(false);
        return value;
    }

    @Override
    public float getCornerRadius(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(560740236);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getThumbSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1387328568);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getStrokeWidth(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1482472998);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getDividerWidth(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1781737340);
        // Divider width goes through e_2.A rather than Utils.readFloatAndRestore, with the same
        // arguments.
        float value = com.appsflyer.internal.e_2.A(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getIconSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1730953464);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    @Override
    public float getFixedHeight(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-80016719);
        composerImpl.q(false);
        // Always 26, whatever the theme. The X and q(false) calls are still made.
        return 26;
    }

    @Override
    public float getStartInset(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-273080675);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        float value = ThemeTokens.currentRadius(composerImpl).getValue();
        composerImpl.q(false);
        return value;
    }

    @Override
    public float getEndInset(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(380532528);
        float value = Utils.readFloatAndRestore(
                (ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal), composerImpl, false);
        return value;
    }

    public long getSurfaceColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(787905730);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Reads getBaseColor here, where ThemeSurfaceState reads getColor from the same surface.
        long color = ThemeTokens.currentElevations(composerImpl).getSurface().getBaseColor(composerImpl);
        composerImpl.q(false);
        return color;
    }

    public long getContentColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1607536487);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokensLocal)).getClass();
        // Uses the same path as the color in ThemeContentState.
        long color = ThemeTokens.currentElevations(composerImpl).getContent().getContentColor(composerImpl);
        composerImpl.q(false);
        return color;
    }
}
