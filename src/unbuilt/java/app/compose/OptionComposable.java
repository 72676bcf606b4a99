/*
 * Puts four different composable calls behind one Function2 of Composer and int. Each constructor
 * fixes the kind and fills the shared fields. invoke() casts handler and payload back to the types
 * that kind needs, then calls the matching function with the two booleans and the captured flags.
 * Before the call, bit 0 of the flags is set and the result is sent through updateChangedFlags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.price.ui.AdditionalPriceLabels;
import app.productlisting.multiselect.DradaVanScreenKt;
import app.filters2.FiltersScreenKt;
import app.lazy2.Tagged;

import shape.ShapeHolder;

import styles.PriceStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionComposable implements Function2 {

    /**
     * Kind 0 calls GiftCardViewKt.FilterHeader, 1 calls FiltersScreenKt.FilterHeader, 2 calls
     * AdditionalPriceLabels.Caption, and any other value calls DradaVanScreenKt.showTopBar.
     */
    public final int kind;
    public final int flags;
    public final boolean enabled;

    public final boolean selected;
    /**
     * Declared as Object because its type depends on kind. It is a PriceStyle for kind 2 and a
     * Function1 for every other kind.
     */
    public final Object handler;
    /**
     * A ShapeHolder for kind 0, a String for kinds 1 and 2, and a Function0 for any other kind. If
     * the stored object has a different type, the helper's cast throws ClassCastException.
     */
    public final Object payload;

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        switch (this.kind) {
            case 0:
                int i = ((Integer) param2).intValue();
                return invoke3((Composer) param1, i);
            case 1:
                int i2 = ((Integer) param2).intValue();
                return invoke1((Composer) param1, i2);
            case 2:
                int i3 = ((Integer) param2).intValue();
                return invoke2((Composer) param1, i3);
            default:
                int i4 = ((Integer) param2).intValue();
                return invoke0((Composer) param1, i4);
        }
    }

    private Unit invoke1(final Composer param1, final int param2) {
        // The string payload comes first here. For kind 1 the booleans follow it, while the other
        // kinds put the booleans earlier.
        FiltersScreenKt.FilterHeader((String) this.payload, this.enabled, this.selected, (Function1) this.handler, param1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    private Unit invoke0(final Composer param1, final int param2) {
        DradaVanScreenKt.showTopBar(this.enabled, this.selected, (Function1) this.handler, (Function0) this.payload,
                param1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    private Unit invoke2(final Composer param1, final int param2) {
        AdditionalPriceLabels.Caption((PriceStyle) this.handler, (String) this.payload, this.enabled,
                this.selected, param1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    private Unit invoke3(final Composer param1, final int param2) {
        GiftCardViewKt.FilterHeader(this.enabled, this.selected, (Function1) this.handler, (ShapeHolder) this.payload,
                param1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Used for kind 0 and for the showTopBar kinds. The Tagged object must also be a ShapeHolder
     * when id is 0, or a Function0 for showTopBar, because that is what the helper casts it to.
     */
    public OptionComposable(boolean z, boolean z2, Function1 function1, Tagged obj, int flags, int id) {
        this.kind = id;
        this.enabled = z;
        this.selected = z2;
        this.handler = function1;
        this.payload = obj;
        this.flags = flags;
    }

    /**
     * Always creates kind 1, so the string ends up as the first argument of
     * FiltersScreenKt.FilterHeader.
     */
    public OptionComposable(String str, boolean z, boolean z2, Function1 function1, int i) {
        this.kind = 1;
        this.payload = str;
        this.enabled = z;
        this.selected = z2;
        this.handler = function1;
        this.flags = i;
    }

    /**
     * Always creates kind 2. The style goes into handler and the text into payload, which matches
     * the order Caption takes them.
     */
    public OptionComposable(PriceStyle priceStyle, String str, boolean z, boolean z2, int i) {
        this.kind = 2;
        this.handler = priceStyle;
        this.payload = str;
        this.enabled = z;
        this.selected = z2;
        this.flags = i;
    }
}
