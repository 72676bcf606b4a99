/*
 * Chip style whose constructor picks a branch by variant. Variants 1 and 2 take the color from
 * HashCombiner.contentColor over the current ThemeTokens, and any other value takes the strong
 * accent elevation color. The holder and the 0.8 opacity are the same in every branch. Values are
 * fixed at construction, so the object reflects only the theme present when it was built. The
 * getters switch on variantId, but every branch returns the same field, so the variant matters
 * only inside the constructor. StyleProvider builds it with variant 2.
 */
package ui.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.reflection.CityComponentType;

import locals.ThemeKeys;

import styling.HashCombiner;

import app.ui.tokens.ThemeTokens;

public final class ChipStyle implements CityComponentType {
    public final int variantId;
    public final StyleHolder holder;
    public final long color;
    public final float opacity;

    public ChipStyle(Composer c, int variant) {
        this.variantId=variant;
        // Cases 1 and 2 run identical code; every branch must assign each final field, or the
        // class will not compile.
        switch (variantId) {
            case 1:
                {
                    this.holder = StyleHolder.INSTANCE;
                    StaticProvidableCompositionLocal themeLocal = ThemeKeys.LOCAL_TOKENS;
                    Composer composer = c;
                    // Reads the ThemeTokens from LOCAL_TOKENS and passes the composer for both
                    // remaining parameters.
                    this.color = HashCombiner.contentColor((ThemeTokens) composer.consume(themeLocal), c, c);
                    ((ThemeTokens) composer.consume(themeLocal)).getClass();
                    // The border token set is fetched and discarded; the opacity below is the
                    // constant 0.8.
                    ThemeTokens.currentBorders(c).getClass();
                    this.opacity = 0.8F;
                    break;
                }
            case 2:
                {
                    this.holder = StyleHolder.INSTANCE;
                    StaticProvidableCompositionLocal themeLocal = ThemeKeys.LOCAL_TOKENS;
                    Composer composer = c;
                    this.color = HashCombiner.contentColor((ThemeTokens) composer.consume(themeLocal), c, c);
                    ((ThemeTokens) composer.consume(themeLocal)).getClass();
                    ThemeTokens.currentBorders(c).getClass();
                    this.opacity = 0.8F;
                    break;
                }
            default:
                {
                    this.holder = StyleHolder.INSTANCE;
                    StaticProvidableCompositionLocal themeLocal = ThemeKeys.LOCAL_TOKENS;
                    Composer composer = c;
                    ((ThemeTokens) composer.consume(themeLocal)).getClass();
                    // The default branch, reached for 0 and any unlisted variant, takes the strong
                    // accent color instead of contentColor.
                    this.color = ThemeTokens.currentElevations(c).getAccent().strong(c);
                    ((ThemeTokens) composer.consume(themeLocal)).getClass();
                    ThemeTokens.currentBorders(c).getClass();
                    this.opacity = 0.8F;
                    break;
                }
        }
    }

    @Override
    public final StyleHolder getHolder() {
        // Every branch returns holder, so the result does not depend on variantId; these cases (0,
        // 1, default) differ from the constructor's (1, 2, default).
        switch (variantId) {
            case 0:
                return this.holder;
            case 1:
                return this.holder;
            default:
                return this.holder;
        }
    }

    @Override
    public final long getColor() {
        // As with getHolder, every branch returns the stored color.
        switch (variantId) {
            case 0:
                return this.color;
            case 1:
                return this.color;
            default:
                return this.color;
        }
    }

    @Override
    public final float getOpacity() {
        switch (variantId) {
            case 0:
                return this.opacity;
            case 1:
                return this.opacity;
            default:
                return this.opacity;
        }
    }
}
