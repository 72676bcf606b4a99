/*
 * Snackbar state built from the theme in the constructor, where a variant number selects the
 * surface colour stored as width. Both branches set the same fields in the same order. Variant 1
 * uses the inverse surface and every other value uses the default surface. Shape, height and
 * content come out the same in both branches.
 */
package ui.params;

import androidx.compose.runtime.Composer;

import app.style.StyleFactories;
import app.style.StyleSpec;
import app.theme11.ThemeKeys;
import app.ui.button2.ButtonStyle;
import app.ui.defaults.ButtonThemeLocal;
import app.ui.tokens.ThemeTokens;

import ui.snackbar.SnackbarState;

public final class SnackbarStateHolder implements SnackbarState {
    public final int variant;
    public final Placeholder shape;
    public final long width;
    public final long height;
    public final StyleSpec content;

    public SnackbarStateHolder(Composer $composer, int variant) {
        this.variant = variant;
        // Variant 1 takes the inverse surface colour, every other value the default one.
        switch (variant) {
            case 1: {
                this.shape = Placeholder.INSTANCE;
                Composer composerImpl = $composer;
                composerImpl.consume(ThemeKeys.LOCAL_THEME);
                this.width = ThemeTokens.getElevations($composer).getSurface().getInverse().resolve($composer);
                composerImpl.consume(ThemeKeys.LOCAL_THEME);
                // Height is the resolved content colour, which is identical for every variant.
                this.height = ThemeTokens.getElevations($composer).getContent().resolveColor($composer);
                composerImpl.consume(ButtonThemeLocal.LOCAL_BUTTON_THEME);
                // The compact factory is called with 0 and its result is cast to StyleSpec, so any
                // other result type throws ClassCastException here.
                this.content = (StyleSpec) StyleFactories.compact.create($composer, 0);
                return;
            }
            // For example, variants 0, 2 and -1 all take this branch.
            default: {
                this.shape = Placeholder.INSTANCE;
                Composer composerImpl = $composer;
                composerImpl.consume(ThemeKeys.LOCAL_THEME);
                this.width = ThemeTokens.getElevations($composer).getSurface().getDefault().resolve($composer);
                composerImpl.consume(ThemeKeys.LOCAL_THEME);
                this.height = ThemeTokens.getElevations($composer).getContent().resolveColor($composer);
                composerImpl.consume(ButtonThemeLocal.LOCAL_BUTTON_THEME);
                this.content = (StyleSpec) StyleFactories.compact.create($composer, 0);
                return;
            }
        }
    }

    /**
     * The shape is always Placeholder.INSTANCE, whatever the variant.
     */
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
     * Returns the StyleSpec created in the constructor, typed as ButtonStyle.
     */
    @Override
    public ButtonStyle getContent() {
        return this.content;
    }
}
