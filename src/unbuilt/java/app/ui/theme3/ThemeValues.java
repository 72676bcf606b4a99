/*
 * Reads the current theme values from the composition when constructed. Two colors are computed
 * from the ThemeTokens held in LocalThemeTokens. The surface and onSurface colors come from the
 * current elevations palette. Dimensions and typography are fixed defaults. Construction needs a
 * Composer within composition, because each color reads composition locals.
 */
package app.ui.theme3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.theme11.ThemeKeys;
import app.ui.input.InputFormLocals;
import app.ui.tokens.ThemeTokens;

import kh0.signature.HashCombiner;

import com.appsflyer.internal.e_2;

import palette.ColorScheme;
import palette.Typography;

public final class ThemeValues {
    public final DimensionDefaults dimens;
    public final long surfaceColor;
    public final long primaryColor;
    public final long secondaryColor;
    public final long onSurfaceColor;
    public final Typography typography;

    public ThemeValues(Composer composer) {
        this.dimens = DimensionDefaults.INSTANCE;
        ProvidableCompositionLocal local = ThemeKeys.LocalThemeTokens;
        Composer composerImpl = composer;
        // Each color call consumes the tokens local again; the cast throws if the provided value
        // is not ThemeTokens.
        primaryColor = HashCombiner.getSurfaceLongFrom((ThemeTokens) composerImpl.consume(local), composer, composer);
        secondaryColor = e_2.g((ThemeTokens) composerImpl.consume(local), composer, composer);
        composerImpl.consume(local);
        // The surface and onSurface colors come from ThemeTokens.currentElevations, not from the
        // consumed value, which is discarded.
        surfaceColor = ThemeTokens.currentElevations(composer).palette().surface(composer);
        composerImpl.consume(local);
        onSurfaceColor = ThemeTokens.currentElevations(composer).palette().onSurface().resolve(composer);
        composerImpl.consume(InputFormLocals.LocalInputFormShape);
        typography = ColorScheme.defaultTypography;
    }
}
