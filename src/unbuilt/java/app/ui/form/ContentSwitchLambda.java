/*
 * Renders one of three composables, chosen by kind, from the same stored values, casting the
 * Object fields to the types that composable takes. kind 0 calls
 * SearchFieldComposables.actionButton and kind 1 calls SearchFieldComposables.leftIcon. Any other
 * value calls ProductPageScreenKt.ProductMediaItem. Each call gets enabled and the Composer handed
 * to invoke(), and every branch returns Unit. The constructor's first int is not kept.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import action.ActionListener;

import focus.FocusController;

import app.pricing.ProductGalleryItem;

import app.productpage2.ProductPageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lazy2.Tagged;

public final class ContentSwitchLambda implements Function2 {
    // selects which composable invoke() renders
    public final int kind;
    /**
     * owner, onChange, value and shape are typed loosely, and each kind reads them as different
     * types. The caller must build them to match kind, or invoke() throws ClassCastException.
     */
    public final Object owner;
    public final boolean enabled;
    public final Tagged onChange;
    public final Object value;
    public final Object shape;

    public ContentSwitchLambda(int ignored, int kind, Object owner, Object value, Object shape, Tagged onChange, boolean enabled) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
        this.onChange = onChange;
        this.value = value;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, with kind 1 owner must be a FormStyle, onChange a Function1, value a
        // FocusController and shape an ActionListener. With kind 0, onChange and value must both
        // be Function0 and shape an Image.ResourceImage.
        switch (this.kind) {
            case 0:
                FormStyle formStyle = (FormStyle) this.owner;
                Function0 function0 = (Function0) this.onChange;
                Function0 function02 = (Function0) this.value;
                Image.ResourceImage color = (Image.ResourceImage) this.shape;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch passes its own fixed constant through c0_2.F rather than any stored
                // flag value.
                SearchFieldComposables.actionButton(formStyle, this.enabled, function0, function02, color, composer, c0_2.F(262151));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                FormStyle formStyle2 = (FormStyle) this.owner;
                Function1 function1 = (Function1) this.onChange;
                FocusController color2 = (FocusController) this.value;
                ActionListener shape = (ActionListener) this.shape;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchFieldComposables.leftIcon(formStyle2, this.enabled, function1, color2, shape, composer2, c0_2.F(24583));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                ProductGalleryItem productGalleryItem = (ProductGalleryItem) this.owner;
                Function0 function03 = (Function0) this.onChange;
                Function0 function04 = (Function0) this.value;
                Modifier color3 = (Modifier) this.shape;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ProductPageScreenKt.ProductMediaItem(productGalleryItem, this.enabled, function03, function04, color3, composer3, c0_2.F(1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
