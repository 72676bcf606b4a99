/*
 * Wraps a title or caption renderer as a two-argument function taking a Composer, with the second
 * argument ignored. Mode 0 calls renderTitle and every other mode calls renderCaption, both with
 * the same style provider, string and modifier.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.productcard.ComposeStyleProvider;

public final class ComposeContentInvoker implements Function2 {
    public final String galleryConfig;
    public final ComposeStyleProvider props;
    public final r_2 styleClass;
    public final int value;
    public final int mode;

    public ComposeContentInvoker(ComposeStyleProvider composeStyleProvider, String str, r_2 modifier, int i, int i2) {
        this.mode = i2;
        this.props = composeStyleProvider;
        this.galleryConfig = str;
        this.styleClass = modifier;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int mode;
                Composer composer = (Composer) obj;
                // value | 1 sets the lowest bit before c0_2.F, so 6 is passed as 7 and 7 stays 7.
                mode = c0_2.F(this.value | 1);
                GalleryViewsKt.renderTitle(this.props, this.galleryConfig, this.styleClass, composer, mode);
                return Unit.INSTANCE;
        }
        // Reached for any mode other than 0, including 1 and negative values.
        Composer composer = (Composer) obj;
        int mode;
        mode = c0_2.F(this.value | 1);
        GalleryViewsKt.renderCaption(this.props, this.galleryConfig, this.styleClass, composer, mode);
        return Unit.INSTANCE;
    }
}
