/*
 * Captures a color source, five colors and a border width from a ColorSpecBuilder created during
 * composition, and serves them through the ColorScheme getters. The constructor does all the work:
 * it opens a replace group on the given Composer, builds the ColorSpecBuilder inside it, closes
 * the group, then copies each value into a final field. After that the getters only return stored
 * values and never touch the composer again, so the colors stay fixed for the life of the object.
 */
package app.compose.colors;

import colorspec.ColorSpecBuilder;

import androidx.compose.runtime.Composer;

import app.text7.TextGapBuffer;

import app.textinput.ColorScheme;
import app.textinput.ColorSource;

public final class ThemeColors implements ColorScheme {
    /**
     * Colors are kept in the long encoding the builder produces; nothing here converts or checks
     * them.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float borderWidth;
    public final long borderColor;
    public final long secondaryContentColor;
    public final long accentColor;
    public final TextGapBuffer source;

    /**
     * Must be built during composition.
     */
    public ThemeColors(Composer composer) {
        Composer composerImpl = composer;
        // startReplaceGroup and endReplaceGroup bracket the builder creation, so keep ColorSpecBuilder built between
        // them. The key here differs from the one in ThemeColorsFactory.
        composerImpl.startReplaceGroup(247706220);
        ColorSpecBuilder colorSpecBuilder = new ColorSpecBuilder(composerImpl);
        composerImpl.endReplaceGroup();
        // Wrapping the builder's source in a new TextGapBuffer gives getSource a ColorSource to
        // return, one wrapper per instance.
        this.source = new TextGapBuffer(colorSpecBuilder.source);
        this.backgroundColor = colorSpecBuilder.backgroundColor;
        this.contentColor = colorSpecBuilder.contentColor;
        // The width is copied as given, with no bounds check, so a zero or negative value from the
        // builder passes through unchanged.
        this.borderWidth = colorSpecBuilder.borderWidth;
        this.borderColor = colorSpecBuilder.borderColor;
        this.secondaryContentColor = colorSpecBuilder.secondaryContentColor;
        this.accentColor = colorSpecBuilder.accentColor;
    }

    @Override // app.textinput.ColorScheme
    public final ColorSource getSource() {
        return this.source;
    }

    @Override // app.textinput.ColorScheme
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // app.textinput.ColorScheme
    public final long getContentColor() {
        return this.contentColor;
    }

    @Override // app.textinput.ColorScheme
    public final long getAccentColor() {
        return this.accentColor;
    }

    @Override // app.textinput.ColorScheme
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override // app.textinput.ColorScheme
    public final long getSecondaryContentColor() {
        return this.secondaryContentColor;
    }

    @Override // app.textinput.ColorScheme
    public final float getBorderWidth() {
        return this.borderWidth;
    }
}
