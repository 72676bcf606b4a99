/*
 * Builds a TimedState with four colors read from the current composition when it is constructed.
 * The getters return the stored values unchanged.
 */
package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import f70.ThemeKeys;

import app.feature.storedetails.TimedState;

import u.ObjectUtils;

import app.ui.tokens.ThemeTokens;

public final class GhostStyle implements TimedState {
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;

    public GhostStyle(Composer composer) {
        CompositionLocal themeLocal = ThemeKeys.localThemeTokens;
        Composer composerImpl = composer;
        // The background uses the same helper and theme local as the outlined ghost variant.
        this.backgroundColor = com.appsflyer.internal.e_2.C((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.contentColor = com.appsflyer.internal.e_2.g((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        composerImpl.consume(themeLocal);
        // borderColor is taken from the content entry of currentElevations, not from the consumed
        // tokens.
        this.borderColor = ThemeTokens.currentElevations(composer).getContent().getColor(composer);
        // disabledColor is read through the disabled-color helper with freshly consumed theme
        // tokens.
        this.disabledColor = ObjectUtils.disabledColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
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
    public final long getDisabledColor() {
        return this.disabledColor;
    }

    @Override
    public final long getBorderColor() {
        return this.borderColor;
    }
}
