/*
 * Singleton that implements ProviderTokens by reading the theme from the ThemeKeys.LocalTheme
 * composition local. From it the getters derive text styles, a content color, a font size, a
 * stroke width and a row count. Most getters consume the local and then call static ThemeTokens
 * helpers with the Composer. Caption, label and title all return the header's secondary style,
 * while getHeaderStyle returns its primary style. Every getter needs a live Composer to open its
 * group, so these calls belong inside composition.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import theme.ThemeKeys;

import pricing.ProviderTokens;

import androidx.compose.ui.text.TextStyle;

import unnamed.Utils;

import app.ui.tokens.ThemeTokens;

public final class DefaultProviderTokens implements ProviderTokens {
    public static final DefaultProviderTokens INSTANCE = new DefaultProviderTokens();

    @Override
    public final TextStyle getBodyStyle(Composer composer) {
        Composer composerImpl = composer;
        // Each getter opens a group with its own fixed key and closes it with endReplaceGroup() before
        // returning; keys must stay distinct and the open and close must stay paired.
        composerImpl.startReplaceGroup(875704433);
        // Here the consumed ThemeTokens is handed to Utils.readBodyStyle. The caption, label,
        // content color, title, font size and header getters only null-check it.
        ThemeTokens themeTokens = (ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme);
        TextStyle textStyle = (TextStyle) Utils.readBodyStyle(themeTokens, composerImpl).bodyStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }

    @Override
    public final TextStyle getCaptionStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-2124330263);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        TextStyle textStyle = (TextStyle) ThemeTokens.currentOpacity(composerImpl).getHeader().secondaryStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }

    @Override
    public final TextStyle getLabelStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(825726859);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        TextStyle textStyle = (TextStyle) ThemeTokens.currentOpacity(composerImpl).getHeader().secondaryStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }

    @Override
    public final long getContentColor(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1754694115);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        // The color comes from the elevations token's content entry, resolved against the same
        // Composer, and is returned as a packed long.
        long l = ThemeTokens.currentElevations(composerImpl).getContent().resolveColor(composerImpl);
        composerImpl.endReplaceGroup();
        return l;
    }

    @Override
    public final TextStyle getTitleStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-115470707);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        TextStyle textStyle = (TextStyle) ThemeTokens.currentOpacity(composerImpl).getHeader().secondaryStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }

    @Override
    public final float getFontSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1043387922);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        float f = ThemeTokens.currentRadius(composerImpl).value();
        composerImpl.endReplaceGroup();
        return f;
    }

    @Override
    public final int getRowCount(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1203619802);
        // Returns the constant 5 without reading the theme. The group is still opened and closed,
        // so the call leaves the same group structure as the other getters.
        composerImpl.endReplaceGroup();
        return 5;
    }

    @Override
    public final float getStrokeWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-535790466);
        // The consumed theme, the Composer and false go to e_2.A, and its float result is returned
        // directly.
        return e_2.A((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme), composerImpl, false);
    }

    @Override
    public final TextStyle getHeaderStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1968220569);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalTheme)).getClass();
        TextStyle textStyle = (TextStyle) ThemeTokens.currentOpacity(composerImpl).getHeader().primaryStyle;
        composerImpl.endReplaceGroup();
        return textStyle;
    }
}
