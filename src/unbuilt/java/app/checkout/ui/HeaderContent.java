/*
 * Holds every argument of one CheckoutDeliveries.renderDeliveryPoint call and, when invoked, calls
 * it again with the given composer. The Integer argument is unboxed and ignored. The flags come
 * from updatedFlags with bit 0 set, passed through c0_2.F.
 */
package app.checkout.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import checkout2.StoreCartWithDeliveryInfo;
import checkout2.CheckoutResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final StoreCartWithDeliveryInfo title;
    public final boolean visible;
    public final boolean loading;
    public final boolean selected;
    public final Function0 onClose;
    public final Function1 onBack;
    public final Function1 onAction;
    public final CheckoutResponse menu;
    public final int width;
    public final int updatedFlags;
    public final int height;

    /**
     * Parameter order matches the renderDeliveryPoint call in invoke: cart info, response, width,
     * height, three booleans, two Function1s, Function0, then the flag mask.
     */
    public HeaderContent(StoreCartWithDeliveryInfo storeCartWithDeliveryInfo, CheckoutResponse checkoutResponse, int i, int i2, boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function0 function0, int i3) {
        this.title = storeCartWithDeliveryInfo;
        this.menu = checkoutResponse;
        this.width = i;
        this.height = i2;
        this.visible = z;
        this.loading = z2;
        this.selected = z3;
        this.onBack = function1;
        this.onAction = function12;
        this.onClose = function0;
        this.updatedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Example: an updatedFlags of 0 becomes 1, and of 8 becomes 9, before c0_2.F.
        int iF = c0_2.F(this.updatedFlags | 1);
        CheckoutDeliveries.renderDeliveryPoint(this.title, this.menu, this.width, this.height, this.visible, this.loading, this.selected, this.onBack, this.onAction, this.onClose, composer, iF);
        return Unit.INSTANCE;
    }
}
