/*
 * Captures a background color and a primary color from the theme when constructed during
 * composition, and hands them out with the shared DefaultStyle as icon style content. Both colors
 * are resolved once in the constructor, so a theme change needs a new instance.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import buttons.IconStyle;
import app.ui.button2.IconStyleContent;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import u.ObjectUtils;

public final class ScaledStyle
        implements IconStyleContent
{


    /**
     * Background color, from the tokens' default color.
     */
    public final long valueA;

    /**
     * Primary color, from the current elevations' content color.
     */
    public final long valueB;

    public final DefaultStyle instance;

    @Override
    public IconStyle getStyle()
    {
        return this.instance;
    }

    @Override
    public long getPrimaryColor()
    {
        return this.valueB;
    }

    @Override
    public long getBackgroundColor()
    {
        return this.valueA;
    }

    /**
     * The tokens local is consumed twice; the second read is only a null check before the static
     * elevations lookup that yields the primary color.
     */
    public ScaledStyle(final Composer composer)
    {
        this.instance = DefaultStyle.INSTANCE;
        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;
        final ThemeTokens tokens1 = (ThemeTokens) composer.consume(compositionLocal);
        this.valueA = ObjectUtils.defaultColor(tokens1, composer, composer);
        final ThemeTokens tokens2 = (ThemeTokens) composer.consume(compositionLocal);
        tokens2.getClass();
        this.valueB = ThemeTokens.currentElevations(composer).getContent().resolvePrimary(composer);
    }
}
