/*
 * Supplies typography, size, stroke and color values for a provider-token contract by reading the
 * active theme through the composer on every call. Each getter opens a replace group with its own
 * key, consumes the theme-tokens composition local, derives one value from it and returns it. No
 * state is shared between calls apart from the single static instance.
 */
package ui.theme;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import pricing.ProviderTokens;

import androidx.compose.ui.text.TextStyle;

import unnamed.TypographyReader;

/**
 * Stateless. Every getter reads the theme from the given composer, so results follow the active
 * theme.
 */
public final class ShapeSpecA implements ProviderTokens {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ShapeSpecA instance = new ShapeSpecA();

    @Override
    public float getFontSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(972505836);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens)).getClass();
        // The consumed tokens above are only null-checked through getClass, which throws
        // NullPointerException on null; the font size itself comes from the static
        // ThemeTokens.sizes lookup.
        float fontSize = ThemeTokens.sizes(composerImpl).getFontSize();
        composerImpl.endReplaceGroup();
        return fontSize;
    }

    @Override
    public TextStyle getHeaderStyle(Composer composer) {
        Composer composerImpl = composer;
        // readBodyStyle returns a holder whose primary field is cast to TextStyle, so the cast
        // fails at runtime if the theme stores another type there.
        composerImpl.startReplaceGroup(1127316051);
        // Header, label, title and caption all return the primary body style.
        TextStyle style = (TextStyle) TypographyReader.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl).primary;
        composerImpl.endReplaceGroup();
        return style;
    }

    @Override
    public TextStyle getBodyStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-7254775);
        // Only this getter uses the secondary body style.
        TextStyle style = (TextStyle) TypographyReader.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl).secondary;
        composerImpl.endReplaceGroup();
        return style;
    }

    @Override
    public TextStyle getLabelStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(901292207);
        TextStyle style = (TextStyle) TypographyReader.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl).primary;
        composerImpl.endReplaceGroup();
        return style;
    }

    @Override
    public float getStrokeWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-507261348);
        // The third argument is passed as false, and the result is returned as read, with no
        // further scaling.
        float strokeWidth = e_2.A(
                (ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl, false);
        return strokeWidth;
    }

    @Override
    public int getRowCount(Composer composer) {
        Composer composerImpl = composer;
        // The group is opened and closed with nothing inside, so the composer still records this
        // getter's key even though no theme value is read.
        composerImpl.startReplaceGroup(-1094775936);
        composerImpl.endReplaceGroup();
        // A constant six rows, independent of the theme.
        return 6;
    }

    @Override
    public long getContentColor(Composer composer) {
        Composer composerImpl = composer;
        // As in getFontSize, the consumed tokens serve only as a null check; the color is read
        // from the static currentElevations lookup.
        composerImpl.startReplaceGroup(-1628425385);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens)).getClass();
        // Uses the content color itself, not its default value as the spacing styles do.
        long color = ThemeTokens.currentElevations(composerImpl)
                .getContent()
                .color(composerImpl);
        composerImpl.endReplaceGroup();

        return color;
    }

    @Override
    public TextStyle getTitleStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1160126611);
        TextStyle style = (TextStyle) TypographyReader.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl).primary;
        composerImpl.endReplaceGroup();
        return style;
    }

    @Override
    public TextStyle getCaptionStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1184631697);
        TextStyle style = (TextStyle) TypographyReader.readBodyStyle((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl).primary;
        composerImpl.endReplaceGroup();
        return style;
    }
}
