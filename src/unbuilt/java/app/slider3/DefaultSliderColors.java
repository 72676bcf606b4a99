/*
 * Reads a slider's style values from the current theme once, at construction inside a composition,
 * and then serves them through plain getters. The longs come mostly from the content tokens'
 * primaryColor and secondaryColor. The ints are drawable resource ids, and palette returns the
 * shared SliderDefaultValues.Default.
 */
package app.slider3;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;
import app.graphics.paint.Brush;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;
import com.appsflyer.internal.e_2;
import kh0.signature.HashCombiner;
import layout.StyleValues;
import pl.jaltavik.eobuwieapp.R;

public final class DefaultSliderColors implements StyleValues {
    public final int alignment;
    public final SliderDefaultValues defaults;
    public final long fontSize;
    public final long fontSizeScale;
    public final long fontWeight;
    public final long letterSpacing;
    public final long lineHeight;
    public final int maxLines;
    public final long shape;
    public final long spacing;
    public final int textColorValue;

    /**
     * All values are read here, so an instance reflects the theme active when it was built, and it
     * needs a Composer. A later theme change takes effect only in a new instance.
     */
    public DefaultSliderColors(Composer composer) {
        super();
        this.defaults = SliderDefaultValues.Default;
        this.fontSize = HashCombiner.getSurfaceLong(composer, composer, composer);
        this.lineHeight = e_2.e(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer);
        // shape and fontWeight both take primaryColor, and letterSpacing and spacing both take
        // secondaryColor, so each pair always returns the same value.
        this.shape = ThemeTokens.currentElevations(composer).getContent().primaryColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.letterSpacing = ThemeTokens.currentElevations(composer).getContent().secondaryColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.spacing = ThemeTokens.currentElevations(composer).getContent().secondaryColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.fontWeight = ThemeTokens.currentElevations(composer).getContent().primaryColor(composer);
        this.fontSizeScale = ObjectUtils.getScale(composer, composer, composer);
        // alignment holds the thumb drawable id, textColorValue the tick and maxLines the track
        // background.
        this.alignment = R.drawable.ic_thumb;
        this.textColorValue = R.drawable.ic_tick;
        this.maxLines = R.drawable.ic_track_background;
    }

    @Override
    public final SliderDefaultValues palette() {
        return this.defaults;
    }

    @Override
    public final long fontSize() {
        return this.fontSize;
    }

    @Override
    public final long lineHeight() {
        return this.lineHeight;
    }

    @Override
    public final Brush shape() {
        // A new Brush is built around the stored long on every call, so two calls never return the
        // same Brush object.
        Brush brush = new Brush(this.shape);
        return brush;
    }

    @Override
    public final long letterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public final long fontWeight() {
        return this.fontWeight;
    }

    @Override
    public final long fontSizeScale() {
        return this.fontSizeScale;
    }

    @Override
    public final int maxLines() {
        return this.maxLines;
    }

    @Override
    public final long spacing() {
        return this.spacing;
    }

    @Override
    public final Integer textColorValue() {
        // The id is kept as a primitive, so the boxed Integer returned here is never null.
        return Integer.valueOf(this.textColorValue);
    }

    @Override
    public final int alignment() {
        return this.alignment;
    }
}
