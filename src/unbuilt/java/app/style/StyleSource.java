/*
 * Resolves one secondary color from the theme at construction and exposes it with the shared
 * DefaultStyle, acting as both an icon content spec and an icon button style.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.colors.ColorDefaults;
import app.ui.button2.IconButtonStyle;
import buttons.IconContentSpec;
import buttons.IconStyle;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import u.ObjectUtils;

import palette.ColorProvider;

public final class StyleSource
        implements IconContentSpec, IconButtonStyle
{


    /**
     * Secondary color from the tokens, fixed at construction and returned by getColor.
     */
    public final long value;


    public final DefaultStyle instance;

    @Override
    public IconStyle getStyle()
    {
        return this.instance;
    }

    @Override
    public long getColor()
    {
        return this.value;
    }

    /**
     * After fixing the color, the constructor null-checks the tokens local again, calls update on
     * the current radius and has the LocalColors provider run provide for this composer. These
     * steps run once per construction, not on each getter call.
     */
    public StyleSource(final Composer composer)
    {
        this.instance = DefaultStyle.INSTANCE;

        final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

        final ThemeTokens tokens1 = (ThemeTokens) composer.consume(compositionLocal);

        this.value = ObjectUtils.secondaryColor(tokens1, composer, composer);
        final ThemeTokens tokens2 = (ThemeTokens) composer.consume(compositionLocal);
        tokens2.getClass();

        ThemeTokens.currentRadius(composer).update();

        final ColorProvider provider = (ColorProvider) composer.consume(ColorDefaults.LocalColors);
        provider.provide(composer);
    }
}
