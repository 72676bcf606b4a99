/*
 * Style record whose constructor reads theme tokens once through the given Composer and stores the
 * background color, outline color, opacity and stroke width in final fields. The getters return
 * those stored values without touching the composer again. It must be built during composition,
 * with a Composer that can resolve ThemeKeys.LOCAL_TOKENS.
 */
package ui.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.reflection.CityComponentType;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class BorderStyle implements CityComponentType {
    public final StyleHolder holder;
    public final long backgroundColor;
    public final float opacity;
    public final long contentColor;
    public final float strokeWidth;

    public BorderStyle(Composer c) {
        this.holder = StyleHolder.INSTANCE;
        StaticProvidableCompositionLocal themeLocal = ThemeKeys.LOCAL_TOKENS;
        Composer composer = c;
        ((ThemeTokens) composer.consume(themeLocal)).getClass();
        // The statement before this one reads LOCAL_TOKENS and discards it; the cast and
        // getClass() throw if that value is null or not ThemeTokens, so a missing theme fails
        // before any color is read.
        this.backgroundColor = ThemeTokens.currentElevations(c).getSurface().base(c);
        ((ThemeTokens) composer.consume(themeLocal)).getClass();
        ThemeTokens.currentBorders(c).getClass();
        this.opacity = 0.8F;
        ((ThemeTokens) composer.consume(themeLocal)).getClass();
        // Outline subtle color, stored but not returned by any getter here; getColor returns
        // backgroundColor instead.
        this.contentColor = ThemeTokens.currentElevations(c).getOutline().subtle(c);
        this.strokeWidth = 1;
    }

    @Override
    public final StyleHolder getHolder() {
        return this.holder;
    }

    @Override
    public final long getColor() {
        return this.backgroundColor;
    }

    @Override
    public final float getOpacity() {
        return this.opacity;
    }
}
