/*
 * Builds a PresenterState that also supplies a shape through ThemeProvider. Its colors and
 * ChipStyle are read from composition locals in the constructor. The shape comes from
 * StyleFactories.ONE after that. All values are kept in final fields for the getters.
 */
package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import f70.ThemeKeys;

import app.reflection.StyleKeys;

import ui.style.ChipStyle;
import ui.style.StyleProvider;

import t40.ButtonThemeLocal;

import app.feature.storedetails.PresenterState;
import app.feature.storedetails.ThemeProvider;

import u.ObjectUtils;

import app.ui.button2.ButtonStyle;

import app.style.StyleFactories;
import app.style.StyleValue;

import app.ui.tokens.ThemeTokens;

public final class SolidOutlinedStyle implements PresenterState, ThemeProvider {
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final StyleValue shape;
    public final long contentColor;
    public final long borderColor;
    public final ChipStyle border;

    public SolidOutlinedStyle(Composer composer) {
        CompositionLocal themeLocal = ThemeKeys.localThemeTokens;
        Composer composerImpl = composer;
        // The background uses the same helper as the other outlined variants.
        this.backgroundColor = com.appsflyer.internal.e_2.C((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        // contentColor and borderColor both come from mutedColor with the same arguments.
        this.contentColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.borderColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        // The border is resolved from the StyleProvider composition local.
        this.border = ((StyleProvider) composerImpl.consume(StyleKeys.styleProvider)).resolve(composer);
        composerImpl.consume(ButtonThemeLocal.localButtonTheme);
        // The cast requires createValue to return a StyleValue; anything else throws
        // ClassCastException.
        this.shape = (StyleValue) StyleFactories.ONE.createValue(composer);
    }

    @Override
    public final StyleFactory getKind() {
        return this.kind;
    }

    @Override
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public final ButtonStyle getShape() {
        // StyleValue is returned as a ButtonStyle, so it must be assignable to that type.
        return this.shape;
    }

    @Override
    public final long getContentColor() {
        return this.contentColor;
    }

    @Override
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override
    public final ChipStyle getPresenter() {
        // getPresenter returns the resolved border chip style.
        return this.border;
    }
}
