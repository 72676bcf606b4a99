/*
 * Holds a background color and a primary color resolved once in the constructor, with kind
 * deciding how the primary is obtained. Both kinds take the background from the tokens' tertiary
 * color. Kind 1 takes the primary from the tertiary content color helper, while kind 0 and any
 * other value resolve the current elevations' content color as tertiary. The getters switch on
 * kind, but every branch returns the same field, so both kinds behave alike after construction.
 */
package app.style;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import buttons.IconStyle;
import app.ui.button2.IconStyleContent;
import app.ui.tokens.ThemeTokens;

import theme.ThemeKeys;

import u.ObjectUtils;

public final class StyleSpec
        implements IconStyleContent
{

    /**
     * Only 1 is handled specially; StyleFactory passes 0 or 1.
     */
    public final int kind;

    /**
     * Background color from the tokens' tertiary color, the same for every kind.
     */
    public final long valueA;
    /**
     * Primary color, whose source depends on kind.
     */
    public final long valueB;

    public final DefaultStyle instance;

    @Override
    public IconStyle getStyle()
    {
        switch (this.kind)
        {
            case 0:
                return this.instance;
            default:
                return this.instance;
        }
    }

    @Override
    public long getPrimaryColor()
    {
        switch (this.kind)
        {
            case 0:
                return this.valueB;
            default:
                return this.valueB;
        }
    }

    @Override
    public long getBackgroundColor()
    {
        switch (this.kind)
        {
            case 0:
                return this.valueA;
            default:
                return this.valueA;
        }
    }

    public StyleSpec(final Composer composer, final int kind)
    {
        this.kind = kind;
        this.instance = DefaultStyle.INSTANCE;
        // Both branches consume the tokens local twice. In the default branch, the second read
        // only serves as a null check before the static elevations lookup.
        switch (kind)
        {
            case 1:
            {
                final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;
                final Composer t = composer;
                final ThemeTokens tokens1 = (ThemeTokens) t.consume(compositionLocal);
                this.valueA = ObjectUtils.tertiaryColor(tokens1, composer, composer);
                final ThemeTokens tokens2 = (ThemeTokens) t.consume(compositionLocal);
                this.valueB = ObjectUtils.tertiaryContentColor(tokens2, composer, composer);
                break;
            }
            default:
            {
                final ProvidableCompositionLocal compositionLocal = ThemeKeys.TOKENS;
                final Composer t = composer;
                final ThemeTokens tokens1 = (ThemeTokens) t.consume(compositionLocal);
                this.valueA = ObjectUtils.tertiaryColor(tokens1, composer, composer);
                final ThemeTokens tokens2 = (ThemeTokens) t.consume(compositionLocal);
                tokens2.getClass();
                this.valueB = ThemeTokens.currentElevations(composer).getContent().resolveTertiary(composer);
                break;
            }
        }
    }
}
