/*
 * Builds a TimedActions with four colors from the theme and a scaled shape. Colors are read
 * through the ThemeTokens composition local and currentElevations. The shape is created from
 * StyleFactories.ONE with an argument of 0. Everything is fixed at construction.
 */
package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import f70.ThemeKeys;

import t40.ButtonThemeLocal;

import app.feature.storedetails.TimedActions;

import u.ObjectUtils;

import app.ui.button2.ButtonStyle;

import app.style.ScaledStyle;
import app.style.StyleFactories;

import app.ui.tokens.ThemeTokens;

public final class SolidStyle implements TimedActions {
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final ScaledStyle shape;

    public SolidStyle(Composer composer) {
        CompositionLocal themeLocal = ThemeKeys.localThemeTokens;
        Composer composerImpl = composer;
        // The background and content colors use the same helpers as GhostStyle.
        this.backgroundColor = com.appsflyer.internal.e_2.C((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.contentColor = com.appsflyer.internal.e_2.g((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        composerImpl.consume(themeLocal);
        // borderColor is the content color of currentElevations.
        this.borderColor = ThemeTokens.currentElevations(composer).getContent().getColor(composer);
        // disabledColor comes from the disabled-color helper with freshly consumed theme tokens.
        this.disabledColor = ObjectUtils.disabledColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        composerImpl.consume(ButtonThemeLocal.localButtonTheme);
        // The cast requires createScaled to return a ScaledStyle; otherwise this throws
        // ClassCastException.
        this.shape = (ScaledStyle) StyleFactories.ONE.createScaled(composer, 0);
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
        // The ScaledStyle is returned as a ButtonStyle.
        return this.shape;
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
