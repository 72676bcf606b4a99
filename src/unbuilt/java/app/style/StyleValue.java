/*
 * Resolves a single secondary color from the theme tokens at construction and exposes it with the
 * shared DefaultStyle as an icon content spec. StyleFactory creates it with kind 0, 1 or 2. The
 * constructor and both getters switch on kind, but every branch assigns or returns the same thing,
 * so the kind is recorded without changing any result.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import buttons.IconContentSpec;
import buttons.IconStyle;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import u.ObjectUtils;

public final class StyleValue
        implements IconContentSpec
{
    /**
     * Stored as given; for example, StyleFactory kind 1 passes 0 and kind 3 passes 2.
     */
    public final int kind;

    /**
     * Secondary color from the tokens, fixed at construction.
     */
    public final long value;

    public final DefaultStyle instance;

    @Override
    public IconStyle getStyle()
    {
        switch (this.kind)
        {
            case 0:
                return this.instance;
            case 1:
                return this.instance;
            default:
                return this.instance;
        }
    }

    @Override
    public long getColor()
    {
        switch (this.kind)
        {
            case 0:
                return this.value;
            case 1:
                return this.value;
            default:
                return this.value;
        }
    }

    /**
     * Every branch assigns both final fields, because Java requires instance and value to be
     * definitely assigned on each path; kind 0 and any value other than 1 or 2 take the default
     * branch.
     */
    public StyleValue(final Composer composer, final int kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 1:
            {
                this.instance = DefaultStyle.INSTANCE;

                final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;

                final ThemeTokens tokens = (ThemeTokens) composer.consume(compositionLocal);
                this.value = ObjectUtils.secondaryColor(tokens, composer, composer);
                break;
            }
            case 2:
            {
                this.instance = DefaultStyle.INSTANCE;

                final ProvidableCompositionLocal compositionLocal2 = ThemeKeys.TOKENS;

                final ThemeTokens tokens2 = (ThemeTokens) composer.consume(compositionLocal2);
                this.value = ObjectUtils.secondaryColor(tokens2, composer, composer);

                break;
            }
            default:
            {
                this.instance = DefaultStyle.INSTANCE;

                final ProvidableCompositionLocal compositionLocal3 = ThemeKeys.TOKENS;

                final ThemeTokens tokens3 = (ThemeTokens) composer.consume(compositionLocal3);
                this.value = ObjectUtils.secondaryColor(tokens3, composer, composer);

                break;
            }
        }
    }
}
