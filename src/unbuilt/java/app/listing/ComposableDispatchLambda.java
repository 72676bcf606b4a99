/*
 * One Function2 class serving three composable targets. The constructor used sets kind, and invoke
 * dispatches on it: kind 0 to ProductItem, kind 1 to ChipComponents.showChip, and any other kind
 * to ProductContentLayout. The generic Object fields hold values of different types per kind, and
 * invoke casts them back.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.offer.ProductPageScreenState;
import app.productlisting.ProductItemState;
import app.productpage2.ProductPageScreenKt;
import chips.ChipComponents;
import chips.ChipItem;
import text.TextLayoutScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the ProductItemState overload, 1 for the ChipItem one, 2 for
     * the List one.
     */
    public final int kind;
    /**
     * Typed Object because its content depends on kind. A wrong cast in invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Function1 itemAction;
    public final Object fourth;
    /**
     * Changed flags from the caller. invoke passes changed | 1 to updateChangedFlags, so changed 6
     * becomes 7.
     */
    public final int changed;

    /**
     * Kind 0 storage: fourth takes the first Function0 and third the second. invoke reads them in
     * that order, fourth then third.
     */
    public ComposableDispatchLambda(ProductItemState productItemState, boolean z, Function1 function1, Function2 function2, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.first = productItemState;
        this.flag = z;
        this.itemAction = function1;
        this.second = function2;
        this.fourth = function0;
        this.third = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the Integer argument only to check its type, then forwards the
        // Composer and the stored values.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Argument order matches the kind-0 constructor: item state, flag, item action,
                // second, fourth, third.
                ProductListingComposables.ProductItem((ProductItemState) this.first, this.flag, this.itemAction, (Function2) this.second, (Function0) this.fourth, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // For chips, second and third hold Strings and fourth holds the Modifier, matching
                // the ChipItem constructor.
                ChipComponents.showChip((ChipItem) this.first, (String) this.second, this.itemAction, (Modifier) this.fourth, (String) this.third, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Reached for kind 2. first holds the List, second the TextLayoutScope and third
                // the screen state.
                ProductPageScreenKt.ProductContentLayout((List) this.first, (TextLayoutScope) this.second, (ProductPageScreenState) this.third, this.flag, this.itemAction, (Function0) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: stores chip data, two Strings, a click action, a Modifier and a flag for showChip.
     */
    public ComposableDispatchLambda(ChipItem chipItem, String str, Function1 function1, Modifier modifier, String str2, boolean z, int i) {
        this.kind = 1;
        this.first = chipItem;
        this.second = str;
        this.itemAction = function1;
        this.fourth = modifier;
        this.third = str2;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Kind 2: stores content for ProductContentLayout. Here fourth holds the Function0, unlike
     * kind 1 where it holds a Modifier.
     */
    public ComposableDispatchLambda(List list, TextLayoutScope textLayoutScope, ProductPageScreenState productPageScreenState, boolean z, Function1 function1, Function0 function0, int i) {
        this.kind = 2;
        this.first = list;
        this.second = textLayoutScope;
        this.third = productPageScreenState;
        this.flag = z;
        this.itemAction = function1;
        this.fourth = function0;
        this.changed = i;
    }
}
