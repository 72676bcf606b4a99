/*
 * Holds the values read from a ColorSpecFactory that is built inside a replace group of the
 * current composition, and serves them through the ColorSchemeFactory getters. The constructor
 * needs an active Composer. It starts the group, creates the factory, ends the group, and then
 * copies the source, five colors and the border width into final fields. After construction the
 * object is read-only, so each getter returns the same value on every call.
 */
package app.compose.colors;

import colorspec.ColorSpecFactory;

import androidx.compose.runtime.Composer;

import app.text7.TextGapBuffer;

import app.textinput.ColorSchemeFactory;
import app.textinput.ColorSource;

public final class ThemeColorsFactory implements ColorSchemeFactory {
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
    public ThemeColorsFactory(Composer composer) {
        Composer composerImpl = composer;
        // startReplaceGroup and endReplaceGroup bracket the factory creation, so keep ColorSpecFactory built between
        // them. The key here differs from the one in ThemeColors.
        composerImpl.startReplaceGroup(-1768318698);
        ColorSpecFactory colorSpecFactory = new ColorSpecFactory(composerImpl);
        composerImpl.endReplaceGroup();
        // The factory's source is wrapped in a fresh TextGapBuffer, which is what getSource hands
        // out as the ColorSource.
        this.source = new TextGapBuffer(colorSpecFactory.source);
        // Colors keep the factory's long encoding unchanged, and none of the copied values is
        // validated.
        this.backgroundColor = colorSpecFactory.backgroundColor;
        this.contentColor = colorSpecFactory.contentColor;
        this.borderWidth = colorSpecFactory.borderWidth;
        this.borderColor = colorSpecFactory.borderColor;
        this.secondaryContentColor = colorSpecFactory.secondaryContentColor;
        this.accentColor = colorSpecFactory.accentColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final ColorSource getSource() {
        return this.source;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final long getContentColor() {
        return this.contentColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final long getAccentColor() {
        return this.accentColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final long getBorderColor() {
        return this.borderColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final long getSecondaryContentColor() {
        return this.secondaryContentColor;
    }

    @Override // app.textinput.ColorSchemeFactory
    public final float getBorderWidth() {
        return this.borderWidth;
    }
}
