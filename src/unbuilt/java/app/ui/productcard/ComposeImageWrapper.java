/*
 * Function2 that replays one of two composable calls with a captured image, palette and changed
 * mask. Which call runs is fixed by the constructor used, since the two constructors differ only
 * in argument order.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import app.ui.helpers.ViewModelBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme8.Palette;

/**
 * Restart lambda for the product image (kind 0) or the product photo (kind 1).
 */
public final class ComposeImageWrapper implements Function2 {
    // ======================================================
    // Fields
    // ======================================================
    public final int kind;
    public final Image image;
    public final Palette palette;
    public final int changed;

    // ======================================================
    // Constructors
    // ======================================================
    public ComposeImageWrapper(
            Palette palette,
            Image image,
            int changed
    ) {
        // The (Palette, Image, int) order sets kind 1, which invoke routes to
        // ViewModelBridge.ProductPhoto.
        this.kind = 1;
        this.palette = palette;
        this.image = image;
        this.changed = changed;
    }

    public ComposeImageWrapper(
            Image image,
            Palette palette,
            int changed
    ) {
        // The (Image, Palette, int) order sets kind 0, which invoke routes to
        // ProductCards.productImage.
        this.kind = 0;
        this.image = image;
        this.palette = palette;
        this.changed = changed;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Only kind 0 picks productImage; any other value falls to ProductPhoto. The unboxed
        // changedArg above is discarded, though a null or non-Integer argument would still throw
        // there.
        switch (kind) {
            case 0:
                ProductCards.productImage(c0_2.F(this.changed | 1), composer, image, palette);
                return Unit.INSTANCE;
            default:
                ViewModelBridge.ProductPhoto(c0_2.F(this.changed | 1), composer, image, palette);
                return Unit.INSTANCE;
        }
    }
}
