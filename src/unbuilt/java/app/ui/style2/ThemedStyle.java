/*
 * Builds a cell-list style by reading colours, an indicator, ripple state and shadow spec from the
 * Composer once at construction, then serving them through getters. Several getters return a
 * differently named field. For example, getDisabledContentColor returns contentColor and
 * getBorderColor returns disabledBackgroundColor. It matches FallbackStyle except that
 * disabledContentColor comes from the theme's secondary content colour.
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

import shadows.ShadowSpecLocals;

import shadowspecs.ShadowSpecImpl;

import app.ui.theme5.ThemeContentState;
import app.ui.theme5.ThemeStateProvider;

import theming.ThemeState;
import theming.ThemeStateLocals;

import app.ui.tokens.ThemeTokens;

public final class ThemedStyle implements CellListStyle {

    public final long backgroundColor;

    public final long borderColor;

    public final long contentColor;

    public final float disabledAlpha;

    public final long disabledBackgroundColor;

    public final long disabledBorderColor;

    public final long disabledContentColor;

    /**
     * The singleton shared with the other style.
     */
    public final  ComponentDefaults defaults = ComponentDefaults.instance;

    public final IndicatorSpec indicator;

    public final ThemeContentState rippleConfig;

    public final ShadowSpecImpl shadowConfig;



    /**
     * Must run during composition. Every value comes from the given Composer.
     */
    public ThemedStyle(Composer $composer) {
        backgroundColor = e_2.B($composer, $composer, $composer);

        // The getClass() calls only force the theme and border lookups and fail fast on null.
        // Their results are dropped.
        ComposeHelper.currentAppTheme($composer).getClass();
        borderColor = ThemeTokens.currentElevations($composer).getBorder().defaultColor($composer);

        ComposeHelper.currentAppTheme($composer).getClass();
        ThemeTokens.currentBorders($composer).getClass();

        // A fixed 0.2, independent of theme.
        this.disabledAlpha = 0.2f;

        contentColor = e_2.e($composer, $composer, $composer);

        ComposeHelper.currentAppTheme($composer).getClass();
        // The theme's secondary content colour is served by getDisabledBorderColor.
        disabledContentColor = ThemeTokens.currentElevations($composer).getContent().secondaryColor($composer);

        // Uses the same call as contentColor. getDisabledBackgroundColor returns it.
        disabledBorderColor = e_2.e($composer, $composer, $composer);

        ComposeHelper.currentAppTheme($composer).getClass();
        // The surface's primary colour is what getBorderColor returns.
        disabledBackgroundColor = ThemeTokens.currentElevations($composer).getSurface().primaryColor($composer);

        Composer composerImpl = $composer;
        // Created by the provider currently bound to ColorDefaults.LocalColors.
        indicator = ((IndicatorSpecProvider) composerImpl.consume(ColorDefaults.LocalColors)).create($composer);
        rippleConfig = ((ThemeStateProvider) composerImpl.consume(ThemeStateLocals.themeStateLocal)).contentState($composer);
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.defaultValues)).getClass();
        ButtonDefaultsKt.buttonDefaults.getClass();
        // Throws ClassCastException if the provided shadow spec is not a ShadowSpecImpl.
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

    @Override
    public long getContentColor() {
        // Returns the elevation border colour rather than contentColor.
        return this.borderColor;
    }

    @Override
    public long getDisabledContentColor() {
        // Returns the value computed by e_2.e.
        return this.contentColor;
    }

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
