package app.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

import buttons.IconStyle;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import androidx.compose.ui.text.TextStyle;

import screen.ScreenMetrics;

import u.ObjectUtils;

/**
 * Stateless shared icon style; each getter reads the current theme through the composer inside its
 * own keyed group.
 */
public final class DefaultStyle
        implements IconStyle
{

    public static final DefaultStyle INSTANCE = new DefaultStyle();


    @Override
    public float getIconSize(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        // Every X call here must be paired with q(false) before returning.
        t.X(2108122608);

        final l3_2 compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.k(compositionLocal)).getClass();

        float size = ThemeTokens.currentColorScheme(t).getSize().resolve(t);
        t.q(false);
        return size;
    }

    @Override
    public long getIconColor(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        t.X(419724880);

        final l3_2 compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.k(compositionLocal)).getClass();

        long color = ThemeTokens.currentElevations(t).getSurface().resolveColor(t);
        t.q(false);
        return color;
    }

    @Override
    public float getPadding(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        t.X(1137447680);

        final l3_2 compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.k(compositionLocal)).getClass();

        float padding = ThemeTokens.currentGradients(t).getPadding();
        t.q(false);
        return padding;
    }

    @Override
    public float getCornerRadius(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        // Opens a group but does not close it here; the group is left open to cornerRadius, which
        // takes the composer.
        t.X(-335182360);

        final l3_2 compositionLocal = ThemeKeys.TOKENS;

        return ObjectUtils.cornerRadius((ThemeTokens) t.k(compositionLocal), t, false);
    }

    @Override
    public TextStyle getTextStyle(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        t.X(236523947);
        final TextStyle style = (TextStyle) unnamed.Utils.readBodyStyle((ThemeTokens) t.k(ThemeKeys.TOKENS), t).style;
        t.q(false);
        return style;
    }

    @Override
    public float getStrokeWidth(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        t.X(968816819);

        final l3_2 compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.k(compositionLocal)).getClass();

        float width = ThemeTokens.currentGradients(t).getStrokeWidth();
        t.q(false);
        return width;
    }

    @Override
    public int getLineCount(final Composer composer)
    {
        final ComposerImpl t = (ComposerImpl) composer;
        t.X(-1184390787);
        // Line count is taken from the density screen metrics, not from the theme tokens.
        int count = ((ScreenMetrics) t.k(ThemeKeys.DENSITY)).getMetrics().count;
        t.q(false);
        return count;
    }

    @Override
    public boolean isFilled()
    {
        // Fixed to not filled and kind 2 for every use.
        return false;
    }

    @Override
    public int getKind()
    {
        return 2;
    }
}
