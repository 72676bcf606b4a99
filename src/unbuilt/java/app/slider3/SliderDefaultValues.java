/*
 * Supplies slider defaults that need a Composer: a constant 200 from getDuration, the theme
 * layout's default shape from getTint, and a constant 24 from getSize. The class has no fields, so
 * Default and Secondary behave the same and differ only in identity.
 */
package app.slider3;

import androidx.compose.runtime.Composer;

import app.converters.GeneralValueAdapter;
import app.di18.Shape;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

public final class SliderDefaultValues {
    public static final SliderDefaultValues Default = new SliderDefaultValues();
    public static final SliderDefaultValues Secondary = new SliderDefaultValues();

    public final int getDuration(Composer composer) {
        Composer composerImpl = composer;
        // Each getter opens a replace group and closes it with endReplaceGroup before returning,
        // which keeps the composer's group stack balanced.
        composerImpl.startReplaceGroup(1238594066);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokens)).getClass();
        ThemeTokens.currentSpacing(composerImpl);
        composerImpl.endReplaceGroup();
        return 200;
    }

    public final Shape getTint(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1187440856);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.tokens)).getClass();
        // Unlike getDuration, the layout lookup's result is what gets returned.
        GeneralValueAdapter adapter = ThemeTokens.currentLayout(composerImpl).defaultShape();
        composerImpl.endReplaceGroup();
        return adapter;
    }

    public final float getSize(Composer composer) {
        composer.startReplaceGroup(501777399);
        composer.endReplaceGroup();
        return 24;
    }
}
