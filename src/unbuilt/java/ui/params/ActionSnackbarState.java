/*
 * Snackbar state that reads its measurements, colours and button style from the current theme
 * once, in the constructor, while a Composer is in scope. It then exposes them through plain
 * getters. The values do not follow later theme changes, so a new instance is required to pick
 * them up.
 */
package ui.params;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.analytics4.ComposeHelper;
import app.style.StyleFactories;
import app.style.ThemeValues;
import app.ui.button2.ButtonStyle;
import app.ui.defaults.ButtonThemeLocal;
import app.ui.tokens.ThemeTokens;

import kh0.signature.HashCombiner;

import design.ColorTokens;

import ui.snackbar.OffsetRange;
import ui.snackbar.SnackbarState;

public final class ActionSnackbarState implements SnackbarState {
    /**
     * The shape is always the shared Placeholder INSTANCE.
     */
    public final Placeholder shape = Placeholder.INSTANCE;
    public final float padding;
    public final long contentHeight;
    public final float density;
    public final float elevation;
    public final OffsetRange offsetRange;
    public final float contentAlpha;
    public final long textColor;
    public final long width;
    public final long height;
    public final ThemeValues content;

    public ActionSnackbarState(Composer $composer) {
        super();
        ComposeHelper.getTheme($composer);
        // Padding and density both come from the gradients token, and elevation comes from the
        // radius size.
        this.padding = ThemeTokens.getGradients($composer).getValue();
        ComposeHelper.getTheme($composer);
        this.contentHeight = ThemeTokens.getElevations($composer).getDimensions().resolveSize($composer);
        ComposeHelper.getTheme($composer);
        this.density = ThemeTokens.getGradients($composer).getDensity();
        ComposeHelper.getTheme($composer);
        this.elevation = ThemeTokens.getRadius($composer).getSize();
        HashCombiner.prepareSpacing($composer, $composer, $composer);
        // The left and right of the offset range both use the INSET constant. The top comes from
        // the colour scheme's offset spec and the bottom from a spacing token.
        float inset = ColorTokens.INSET;
        ComposeHelper.getTheme($composer);
        float top = ThemeTokens.getColorScheme($composer).getOffsetSpec().resolveDp($composer);
        float bottom = HashCombiner.spacingToken($composer, $composer, $composer, $composer, $composer).resolveDp($composer);
        // Arguments are in the order left, top, right, bottom, with the inset repeated for both
        // sides.
        this.offsetRange = new OffsetRange(inset, top, inset, bottom);
        ComposeHelper.getTheme($composer);
        ThemeTokens.getTypography($composer).getSpacing();
        // contentAlpha is a fixed 0.75 and is not read from the theme.
        this.contentAlpha = 0.75F;
        ComposeHelper.getTheme($composer);
        // The text colour is the resolved typography spacing value, stored as a long.
        this.textColor = ThemeTokens.getTypography($composer).getSpacing().resolveValue($composer);
        this.width = e_2.B($composer, $composer, $composer);
        this.height = e_2.e($composer, $composer, $composer);
        $composer.consume(ButtonThemeLocal.LOCAL_BUTTON_THEME);
        // The content style is built after the button-theme local is consumed, and getContent
        // returns it typed as ButtonStyle.
        this.content = StyleFactories.standard.build($composer);
    }

    @Override
    public Placeholder getShape() {
        return this.shape;
    }

    @Override
    public long getWidth() {
        return this.width;
    }

    @Override
    public long getHeight() {
        return this.height;
    }

    /**
     * Returns the ThemeValues built in the constructor, seen through its ButtonStyle type.
     */
    @Override
    public ButtonStyle getContent() {
        return this.content;
    }

    public final long getTextColor() {
        return this.textColor;
    }

    public final OffsetRange getOffsetRange() {
        return this.offsetRange;
    }

    public final float getElevation() {
        return this.elevation;
    }

    public final float getContentAlpha() {
        return this.contentAlpha;
    }

    public final float getDensity() {
        return this.density;
    }

    public final long getContentHeight() {
        return this.contentHeight;
    }

    public final float getPadding() {
        return this.padding;
    }
}
