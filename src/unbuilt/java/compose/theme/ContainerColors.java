/*
 * Container palette built during composition. It reads the container, content and outline colors
 * from the theme tokens, then visits the layout, radius, button size and shape locals before
 * settling on a default shape. isEnabled always returns false.
 */
package compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.ui.tokens.ThemeTokens;
import buttondefaults.ButtonDefaultsKt;
import buttondefaults.ButtonDefaultsProvider;
import buttonsize.ButtonSize;
import buttontheme.ButtonThemeLocal;
import layout.LayoutSettings;
import locals.ThemeKeys;
import product.card.ContainerPalette;
import shapes.ShapeDefaults;
import shapes.ShapeProvider;
import shapes.ShapeSpec;
import ui.components.ShapeLocals;

public final class ContainerColors implements ContainerPalette {
    public final long containerColor;
    public final long contentColor;
    public final long outlineColor;
    public final ShapeSpec shape;
    public final AlphaDefaults defaults;

    @Override
    public final AlphaDefaults getAlphaDefaults() {
        return this.defaults;
    }

    @Override
    public final long getPrimaryColor() {
        return this.containerColor;
    }

    @Override
    public final long getSecondaryColor() {
        return this.contentColor;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final long getTertiaryColor() {
        return this.outlineColor;
    }

    /**
     * Needs the composer of an active composition. ThemeKeys.TOKENS must hold a ThemeTokens
     * instance for the casts to succeed.
     */
    public ContainerColors(Composer $composer) {
        super();
        defaults = AlphaDefaults.INSTANCE;
        StaticProvidableCompositionLocal key = ThemeKeys.TOKENS;
        Composer composerImpl = $composer;
        // The container color comes from e_2.g, which is given the consumed tokens and the
        // composer.
        this.containerColor = com.appsflyer.internal.e_2.g((ThemeTokens) composerImpl.consume(key), $composer, $composer);
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        // The content and outline colors both use the primary content color of the current
        // elevations, so they hold the same value.
        this.contentColor = ThemeTokens.currentElevations($composer).getContent().primary($composer);
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        this.outlineColor = ThemeTokens.currentElevations($composer).getContent().primary($composer);

        // The reads that follow require ThemeKeys.LAYOUT, ButtonThemeLocal.LOCAL and
        // ShapeLocals.LOCAL to be provided. The two casts throw ClassCastException unless those
        // locals hold ButtonDefaultsKt and ShapeDefaults.
        int metricsSize = ((LayoutSettings) composerImpl.consume(ThemeKeys.LAYOUT)).getMetrics().size;
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        ThemeTokens.currentRadius($composer).getDefaultRadius();
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.LOCAL)).getClass();
        ButtonDefaultsKt.SIZE.getClass();
        ButtonSize.Companion.resolve($composer);
        ((ShapeDefaults) (ShapeProvider) composerImpl.consume(ShapeLocals.LOCAL)).getClass();
        // The shape does not depend on the consumed provider. It is always ShapeDefaults.DEFAULT.
        this.shape = ShapeDefaults.DEFAULT;
    }
}
