/*
 * Resolves a background color and a primary color from the theme when built during composition,
 * and exposes them with the shared DefaultStyle as both icon style content and an icon button
 * style.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.colors.ColorDefaults;
import app.ui.button2.IconButtonStyle;
import buttons.IconStyle;
import app.ui.button2.IconStyleContent;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

import theme.ThemeKeys;

import u.ObjectUtils;

import palette.ColorProvider;

public final class ThemeValues
        implements IconStyleContent, IconButtonStyle
{


    /**
     * Background color from the tokens' default color.
     */
    public final long valueA;


    /**
     * Primary color from a helper given the second tokens read.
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
     * The tokens local is consumed three times, and the third read is only a null check. The
     * radius update and the LocalColors provider call that follow match the steps StyleSource
     * runs, and they happen once per construction.
     */
    public ThemeValues(final Composer composer)
    {
        this.instance = DefaultStyle.INSTANCE;

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        final ThemeTokens tokens1 = (ThemeTokens) composer.consume(compositionLocal);

        this.valueA = ObjectUtils.defaultColor(tokens1, composer, composer);
        final ThemeTokens tokens2 = (ThemeTokens) composer.consume(compositionLocal);

        this.valueB = e_2.g(tokens2, composer, composer);

        final ThemeTokens tokens3 = (ThemeTokens) composer.consume(compositionLocal);
        tokens3.getClass();

        ThemeTokens.currentRadius(composer).update();

        final ColorProvider provider = (ColorProvider) composer.consume(ColorDefaults.LocalColors);
        provider.provide(composer);
    }
}
