/*
 * Supplies the default size spec for components: a height, padding, icon size, a surface color
 * read from the current theme, and a fixed variant of 1. Each getter that takes a Composer works
 * inside a replace group with its own fixed key, so it has to be called during composition with a
 * live Composer.
 */
package app.theme.components;

import androidx.compose.runtime.Composer;

import app.spec.components.SizeSpec;
import app.theme.dimens.Dimensions;
import app.theme.keys.ThemeKeys;
import app.ui.tokens.ThemeTokens;
import app.ui.VITokens;

/**
 * Default size values for UI components.
 */
public final class DefaultSizeProvider implements SizeSpec {

    public static final DefaultSizeProvider INSTANCE = new DefaultSizeProvider();

    @Override
    public final float getHeight(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1406597634);
        VITokens.prepare((ThemeTokens) composerImpl.consume(ThemeKeys.THEME_TOKENS), composerImpl, composerImpl);
        // The returned height is the constant Dimensions.HEIGHT, not a value taken from the
        // prepare call above.
        float separatorRes = Dimensions.HEIGHT;
        composerImpl.endReplaceGroup();
        return separatorRes;
    }

    @Override
    public final float getPadding(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1754020157);
        composerImpl.endReplaceGroup();
        // The group opened and closed above wraps no reads; the padding is the constant 6.
        return 6;
    }

    @Override
    public final long getColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-118711906);
        composerImpl.consume(ThemeKeys.THEME_TOKENS);
        // The color is the surface elevation entry resolved against the current composition.
        long spacingTokens =
                ThemeTokens.currentElevations(composerImpl).getSurface().resolveColor(composerImpl);
        composerImpl.endReplaceGroup();
        return spacingTokens;
    }

    @Override
    public final int getVariant() {
        return 1;
    }

    @Override
    public final float getIconSize(Composer composer) {
        Composer composerImpl = composer;
        // This group is opened here, but the method does not close it with endReplaceGroup() itself.
        composerImpl.startReplaceGroup(-2061969874);
        return unnamed.IconSizing.resolve(
                (ThemeTokens) composerImpl.consume(ThemeKeys.THEME_TOKENS), composerImpl, false);
    }
}
