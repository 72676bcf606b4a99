package app.slider3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.converters.GeneralValueAdapter;
import app.di18.Shape;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

/**
 * Default and Secondary are distinct instances with the same behaviour, so only a reference
 * comparison tells them apart.
 */
public final class SliderDefaultValues {
    public static final SliderDefaultValues Default = new SliderDefaultValues();
    public static final SliderDefaultValues Secondary = new SliderDefaultValues();

    /**
     * Always returns 200, whatever the theme holds.
     */
    public final int getDuration(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1238594066);
        ((ThemeTokens) composerImpl.k(ThemeKeys.tokens)).getClass();
        ThemeTokens.currentSpacing(composerImpl);
        composerImpl.q(false);
        return 200;
    }

    /**
     * The shape follows the theme through the current layout's defaultShape.
     */
    public final Shape getTint(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1187440856);
        ((ThemeTokens) composerImpl.k(ThemeKeys.tokens)).getClass();
        GeneralValueAdapter adapter = ThemeTokens.currentLayout(composerImpl).defaultShape();
        composerImpl.q(false);
        return adapter;
    }

    /**
     * Always 24, whatever the composer holds.
     */
    public final float getSize(Composer composer) {
        ((ComposerImpl) composer).X(501777399);
        ((ComposerImpl) composer).q(false);
        return 24;
    }
}
