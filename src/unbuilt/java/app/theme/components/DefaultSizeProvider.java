package app.theme.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1406597634);
        VITokens.prepare((ThemeTokens) composerImpl.k(ThemeKeys.THEME_TOKENS), composerImpl, composerImpl);
        // The prepare call above is made for its effect on composition; the height is a fixed
        // constant and does not depend on the theme.
        float separatorRes = Dimensions.HEIGHT;
        composerImpl.q(false);
        return separatorRes;
    }

    @Override
    public final float getPadding(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens and closes an empty group so the group structure is the same on every call;
        // padding is always 6.
        composerImpl.X(-1754020157);
        composerImpl.q(false);
        return 6;
    }

    @Override
    public final long getColor(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-118711906);
        // The theme key is read before the elevation lookup, matching the read order used
        // elsewhere.
        composerImpl.k(ThemeKeys.THEME_TOKENS);
        long spacingTokens =
                ThemeTokens.currentElevations(composerImpl).getSurface().resolveColor(composerImpl);
        composerImpl.q(false);
        return spacingTokens;
    }

    @Override
    public final int getVariant() {
        return 1;
    }

    @Override
    public final float getIconSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group is opened here, but the method does not close it with q(false) itself.
        composerImpl.X(-2061969874);
        return unnamed.IconSizing.resolve(
                (ThemeTokens) composerImpl.k(ThemeKeys.THEME_TOKENS), composerImpl, false);
    }
}
