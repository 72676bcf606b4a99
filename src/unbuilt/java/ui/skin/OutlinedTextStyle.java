/*
 * Serves both PresenterState and ScreenStyle from one object. The constructor reads four colors
 * from the ThemeTokens composition local, a body text style from currentOpacity, and a ChipStyle
 * from the StyleProvider local. Each is stored in a final field and returned as is. The order of
 * the consume calls inside the constructor is the order the composition sees them.
 */
package ui.skin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import f70.ThemeKeys;

import app.reflection.StyleKeys;

import ui.style.ChipStyle;
import ui.style.StyleProvider;

import androidx.compose.ui.text.TextStyle;

import app.feature.storedetails.PresenterState;
import app.feature.storedetails.ScreenStyle;

import u.ObjectUtils;

import app.ui.tokens.ThemeTokens;

public final class OutlinedTextStyle implements PresenterState, ScreenStyle {
    /**
     * This is textKind no matter which factory creates the object.
     */
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final TextStyle textStyle;
    public final int lineCount;
    public final ChipStyle border;

    public OutlinedTextStyle(Composer composer) {
        CompositionLocal themeLocal = ThemeKeys.localThemeTokens;
        Composer composerImpl = composer;
        this.backgroundColor = com.appsflyer.internal.e_2.C((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        // contentColor, borderColor and disabledColor all come from mutedColor with the same
        // arguments.
        this.contentColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.borderColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        this.disabledColor = ObjectUtils.mutedColor((ThemeTokens) composerImpl.consume(themeLocal), composer, composer);
        composerImpl.consume(themeLocal);
        // The text style is the body entry of currentOpacity, cast to TextStyle.
        this.textStyle = (TextStyle) ThemeTokens.currentOpacity(composer).getBody().textStyle;
        // Always one line.
        this.lineCount = 1;
        // The border chip style is resolved from the StyleProvider present in the composition.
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
    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    @Override
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override
    public final int getCount() {
        return this.lineCount;
    }

    @Override
    public final long getTimeout() {
        // getTimeout returns the disabledColor value.
        return this.disabledColor;
    }

    @Override
    public final ChipStyle getPresenter() {
        // getPresenter returns the resolved border chip style.
        return this.border;
    }
}
