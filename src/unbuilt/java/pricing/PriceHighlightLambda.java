/*
 * Wraps a call to renderPriceFromText as a Function2 over a Composer and an Integer, holding the
 * modifier, price style, index, price and enabled flag. The switch has only a default branch, so
 * every kind passed to the constructor renders the same way.
 */
package pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rendering.PriceRendering;

import androidx.compose.ui.Modifier;

public final class PriceHighlightLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final PriceStyle border;
    public final int index;
    public final PriceData price;
    public final boolean enabled;

    /**
     * i2 is not kept, and i3 becomes kind, which never changes the branch taken.
     */
    public PriceHighlightLambda(Modifier modifier, PriceStyle priceStyle, int i, PriceData priceData, boolean z, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.border = priceStyle;
        this.index = i;
        this.price = priceData;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked through getClass;
                // updateChangedFlags(1) is used in its place, so every call carries just the force
                // bit.
                PriceRendering.renderPriceFromText(this.modifier, this.border, this.index, this.price, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
