/*
 * Builds a PresenterState from the current composition. Its background, content and border colors
 * come from the ThemeTokens composition local. Its ChipStyle comes from resolving the
 * StyleProvider local. Everything is read once in the constructor.
 */
package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import f70.ThemeKeys;

import app.reflection.StyleKeys;

import ui.style.ChipStyle;
import ui.style.StyleProvider;

import app.feature.storedetails.PresenterState;

import u.ObjectUtils;

import app.ui.tokens.ThemeTokens;

public final class GhostOutlinedStyle implements PresenterState {
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final ChipStyle border;

    public GhostOutlinedStyle(Composer composer) {
        CompositionLocal themeLocal = ThemeKeys.localThemeTokens;
        Composer composerImpl = composer;
        // Each color consumes the theme local again and casts it to ThemeTokens; any other type
        // there throws ClassCastException.
        this.backgroundColor = com.appsflyer.internal.e_2.C((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        // contentColor and borderColor come from the same helper with the same arguments.
        this.contentColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.borderColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        // The chip style is taken from whatever StyleProvider the composition supplies under
        // styleProvider.
        this.border = ((StyleProvider) composerImpl.consume(StyleKeys.styleProvider)).resolve(composer);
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
    public final long getContentColor() {
        return this.contentColor;
    }

    @Override
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override
    public final ChipStyle getPresenter() {
        // getPresenter returns this resolved chip style.
        return this.border;
    }
}
