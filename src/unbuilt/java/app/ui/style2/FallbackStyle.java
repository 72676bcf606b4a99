/*
 * Builds a cell-list style by reading colours, an indicator, ripple state and shadow spec from the
 * current Compose theme once, at construction, then serving those values through getters. Several
 * getters return a differently named field. For example, getContentColor returns borderColor and
 * getBorderColor returns disabledBackgroundColor. It differs from ThemedStyle only in how
 * disabledContentColor is read.
 */
package app.ui.style2;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import buttons.ButtonDefaultsKt;
import buttons.ButtonDefaultsProvider;

import app.ui.celllist.CellListStyle;

import app.colors.ColorDefaults;
import app.colors.ColorPalette;

import com.appsflyer.internal.e_2;

import app.ui.defaults.ButtonThemeLocal;

import elevation.ShadowSpec;

import indicators.IndicatorSpec;
import indicators.IndicatorSpecProvider;

import app.ui.scroll.ObjectUtils;

import shadows.ShadowSpecLocals;

import shadowspecs.ShadowSpecImpl;

import app.ui.theme5.ThemeContentState;
import app.ui.theme5.ThemeStateProvider;

import theming.ThemeState;
import theming.ThemeStateLocals;

import app.ui.tokens.ThemeTokens;

public final class FallbackStyle implements CellListStyle {

    public final long backgroundColor;

    public final long borderColor;

    public final long contentColor;

    public final float disabledAlpha;

    public final long disabledBackgroundColor;

    public final long disabledBorderColor;

    public final long disabledContentColor;

    /**
     * The same shared instance is used by every style.
     */
    public final  ComponentDefaults defaults = ComponentDefaults.instance;

    public final IndicatorSpec indicator;

    public final ThemeContentState rippleConfig;

    public final ShadowSpecImpl shadowConfig;

    /**
     * Must run during composition.
     */
    public FallbackStyle(Composer $composer) {
        backgroundColor = e_2.B($composer, $composer, $composer);

        // The getClass() calls only make each lookup run and fail fast on null. Their results are
        // discarded.
        ComposeHelper.currentAppTheme($composer).getClass();
        borderColor = ThemeTokens.currentElevations($composer).getBorder().defaultColor($composer);

        ComposeHelper.currentAppTheme($composer).getClass();
        ThemeTokens.currentBorders($composer).getClass();

        // A fixed 0.2 is used regardless of theme.
        this.disabledAlpha = 0.2f;

        contentColor = e_2.e($composer, $composer, $composer);
        // Taken from ObjectUtils.getColor, where ThemedStyle reads the theme's secondary content
        // colour. getDisabledBorderColor returns this value.
        disabledContentColor = ObjectUtils.getColor($composer, $composer, $composer);

        // Computed with the same call as contentColor. It is served by getDisabledBackgroundColor.
        disabledBorderColor = e_2.e($composer, $composer, $composer);

        ComposeHelper.currentAppTheme($composer).getClass();
        // The surface's primary colour is served by getBorderColor.
        disabledBackgroundColor = ThemeTokens.currentElevations($composer).getSurface().primaryColor($composer);

        Composer composerImpl = $composer;
        // The indicator is created by whatever provider ColorDefaults.LocalColors holds for this
        // composition.
        indicator = ((IndicatorSpecProvider) composerImpl.consume(ColorDefaults.LocalColors)).create($composer);
        rippleConfig = ((ThemeStateProvider) composerImpl.consume(ThemeStateLocals.themeStateLocal)).contentState($composer);
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.defaultValues)).getClass();
        ButtonDefaultsKt.buttonDefaults.getClass();
        // The cast requires the provided shadow spec to be a ShadowSpecImpl; any other type throws
        // ClassCastException.
        shadowConfig = (ShadowSpecImpl) ShadowSpecLocals.shadowSpecLocal.get($composer);
    }

    @Override
    public ComponentDefaults getDefaults() {
        return this.defaults;
    }

    @Override
    public long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public ColorPalette getIndicator() {
        return this.indicator;
    }

    @Override
    public ShadowSpec getShadowConfig() {
        return this.shadowConfig;
    }

    /**
     * Returns the elevation border colour, not contentColor.
     */
    @Override
    public long getContentColor() {
        return this.borderColor;
    }

    @Override
    public long getDisabledContentColor() {
        return this.contentColor;
    }

    /**
     * Returns the ObjectUtils colour held in disabledContentColor.
     */
    @Override
    public long getDisabledBorderColor() {
        return this.disabledContentColor;
    }

    @Override
    public ThemeState getRippleConfig() {
        return this.rippleConfig;
    }

    @Override
    public long getDisabledBackgroundColor() {
        return this.disabledBorderColor;
    }

    @Override
    public float getDisabledAlpha() {
        return this.disabledAlpha;
    }

    @Override
    public long getBorderColor() {
        return this.disabledBackgroundColor;
    }
}
