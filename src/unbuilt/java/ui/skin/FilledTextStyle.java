/*
 * Holds colors, a text style and a line count for the TimedState and ScreenStyle interfaces. Each
 * value is read from the composition once, in the constructor; the getters only return the stored
 * fields.
 */
package ui.skin;

import androidx.compose.runtime.Composer;

import kh0.HashCombiner;

import androidx.compose.ui.text.TextStyle;

import app.feature.storedetails.ScreenStyle;
import app.feature.storedetails.TimedState;

import u.ObjectUtils;

import app.analytics4.ComposeHelper;

import app.ui.tokens.ThemeTokens;

public final class FilledTextStyle implements TimedState, ScreenStyle {
    /**
     * This is textKind for every instance, whichever factory built it.
     */
    public final StyleFactory kind = StyleFactory.textKind;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final long disabledContentColor;
    public final TextStyle textStyle;
    public final int lineCount;

    /**
     * Must run during composition, since each value is read through the given Composer. The fields
     * are final, so a later theme change needs a new instance.
     */
    public FilledTextStyle(Composer composer) {
        this.backgroundColor = HashCombiner.combine(composer, composer, composer);
        this.contentColor = com.appsflyer.internal.e_2.e(composer, composer, composer);
        this.borderColor = ObjectUtils.borderColor(composer, composer, composer);
        ComposeHelper.currentTheme(composer);
        // disabledColor is the value of the secondary entry of currentElevations.
        this.disabledColor = ThemeTokens.currentElevations(composer).getSecondary().getValue(composer);
        this.disabledContentColor = com.appsflyer.internal.e_2.e(composer, composer, composer);
        this.textStyle = (TextStyle) com.appsflyer.internal.e_2.l(composer, composer).textStyle;
        // Always one line.
        this.lineCount = 1;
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
        // getTimeout hands back disabledContentColor.
        return this.disabledContentColor;
    }
}
