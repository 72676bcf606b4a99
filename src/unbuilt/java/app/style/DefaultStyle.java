/*
 * Supplies one shared icon style whose size, color, padding, corner radius, text style, stroke
 * width and line count are read from the current composition rather than stored. Most composable
 * getters open a replace group on the given Composer, consume the theme tokens local (or, for line
 * count, the density local), resolve one value and close the group before returning, so they must
 * be called during composition. isFilled and getKind return fixed constants and need no composer.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import buttons.IconStyle;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import androidx.compose.ui.text.TextStyle;

import screen.ScreenMetrics;

import u.ObjectUtils;

public final class DefaultStyle
        implements IconStyle
{

    /**
     * Stateless shared instance; ScaledStyle, StyleSource, StyleSpec, StyleValue and ThemeValues
     * all return this from getStyle instead of building their own.
     */
    public static final DefaultStyle INSTANCE = new DefaultStyle();


    @Override
    public float getIconSize(final Composer composer)
    {
        final Composer t = composer;
        // Every startReplaceGroup call here must be paired with endReplaceGroup() before returning.
        t.startReplaceGroup(2108122608);

        // The consumed tokens are only null-checked through getClass, which throws
        // NullPointerException when none are provided; the value itself comes from a static
        // ThemeTokens accessor.
        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.consume(compositionLocal)).getClass();

        // Size comes from the current color scheme's size token, resolved against this composer.
        float size = ThemeTokens.currentColorScheme(t).getSize().resolve(t);
        t.endReplaceGroup();
        return size;
    }

    @Override
    public long getIconColor(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(419724880);

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.consume(compositionLocal)).getClass();

        long color = ThemeTokens.currentElevations(t).getSurface().resolveColor(t);
        t.endReplaceGroup();
        return color;
    }

    @Override
    public float getPadding(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(1137447680);

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.consume(compositionLocal)).getClass();

        float padding = ThemeTokens.currentGradients(t).getPadding();
        t.endReplaceGroup();
        return padding;
    }

    @Override
    public float getCornerRadius(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(-335182360);

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        // Corner radius is delegated to the helper with the consumed tokens, this composer and a
        // false flag.
        return ObjectUtils.cornerRadius((ThemeTokens) t.consume(compositionLocal), t, false);
    }

    @Override
    public TextStyle getTextStyle(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(236523947);
        // The body style is read through a helper, and its style field is cast to TextStyle.
        final TextStyle style = (TextStyle) unnamed.Utils.readBodyStyle((ThemeTokens) t.consume(ThemeKeys.TOKENS), t).style;
        t.endReplaceGroup();
        return style;
    }

    @Override
    public float getStrokeWidth(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(968816819);

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        ((ThemeTokens) t.consume(compositionLocal)).getClass();

        float width = ThemeTokens.currentGradients(t).getStrokeWidth();
        t.endReplaceGroup();
        return width;
    }

    @Override
    public int getLineCount(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(-1184390787);
        // Line count is read from the density local's screen metrics, not from the theme tokens.
        int count = ((ScreenMetrics) t.consume(ThemeKeys.DENSITY)).getMetrics().count;
        t.endReplaceGroup();
        return count;
    }

    @Override
    public boolean isFilled()
    {
        // Constant false, so this style never reports itself as filled.
        return false;
    }

    @Override
    public int getKind()
    {
        // Constant kind 2 on every call.
        return 2;
    }
}
