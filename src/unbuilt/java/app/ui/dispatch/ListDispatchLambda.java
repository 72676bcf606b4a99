/*
 * Adapts five list-rendering composables to a two-argument composable callback, each receiving the
 * same captured list and item-click callback. switchIndex selects the target, and any value
 * outside 0 to 3 reaches the size-variant list.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions3.SharedHelpersKt;

import app.productpage2.ProductPageComponents;

public final class ListDispatchLambda implements Function2 {
    public final int switchIndex;
    public final List items;
    public final Function1 onItemClick;

    /**
     * The target index is the last int. The list is held by reference, so any later change to that
     * list object is seen on the next invoke.
     */
    public ListDispatchLambda(List list, Function1 function1, int i2, int i3) {
        this.switchIndex = i3;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the Integer argument without using it and passes c0_2.F(1) in its
        // place.
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                KlarnaCategoriesContent.OptionsList(this.items, this.onItemClick, composer, c0_2.F(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.facebook.imagepipeline.nativecode.b_2.a(this.items, this.onItemClick, composer2, c0_2.F(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedHelpersKt.ItemsList(this.items, this.onItemClick, composer3, c0_2.F(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductPageComponents.PromoBanners(this.items, this.onItemClick, composer4, c0_2.F(1));
                return Unit.INSTANCE;
            default:
                // Default handles index 4 and any other value not matched above.
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductPageComponents.SizeVariants(this.items, this.onItemClick, composer5, c0_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
