/*
 * Has the same fields, getters and drawable ids as the enabled slider values, but reads the
 * theme's disabled content tokens, once at construction inside a composition. Each long except
 * fontSize comes from disabledColor or disabledSecondaryColor, and palette is again
 * SliderDefaultValues.Default.
 */
package app.slider3;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;
import app.graphics.paint.Brush;
import app.ui.tokens.ThemeTokens;
import kh0.signature.HashCombiner;
import layout.StyleValues;
import pl.jaltavik.eobuwieapp.R;

public final class DisabledSliderColors implements StyleValues {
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

    public DisabledSliderColors(Composer composer) {
        super();
        this.defaults = SliderDefaultValues.Default;
        // fontSize comes from the same HashCombiner.getSurfaceLong source as in the enabled
        // variant, so it is the one long that the disabled tokens do not change.
        this.fontSize = HashCombiner.getSurfaceLong(composer, composer, composer);
        ComposeHelper.currentAppTheme(composer);
        // lineHeight, shape, fontWeight and fontSizeScale all take disabledColor, and
        // letterSpacing and spacing take disabledSecondaryColor, so all six rest on just two token
        // lookups.
        this.lineHeight = ThemeTokens.currentElevations(composer).getContent().disabledColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.shape = ThemeTokens.currentElevations(composer).getContent().disabledColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.letterSpacing = ThemeTokens.currentElevations(composer).getContent().disabledSecondaryColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.spacing = ThemeTokens.currentElevations(composer).getContent().disabledSecondaryColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.fontWeight = ThemeTokens.currentElevations(composer).getContent().disabledColor(composer);
        ComposeHelper.currentAppTheme(composer);
        this.fontSizeScale = ThemeTokens.currentElevations(composer).getContent().disabledColor(composer);
        // The thumb, tick and track background ids match the enabled variant, so the two variants
        // differ only in their long values.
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
        // Wraps the stored disabledColor value in a fresh Brush on each call.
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
        return Integer.valueOf(this.textColorValue);
    }

    @Override
    public final int alignment() {
        return this.alignment;
    }
}
