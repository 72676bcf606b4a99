/*
 * Adapts one of two new-address screen composables to a two-argument composable callback. The
 * captured screen values are replayed on each invoke, and switchIndex picks which render function
 * receives them.
 */
package app.checkout.newaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import addressform.AddressFormComponentState;

import checkoutaddress.CheckoutNewAddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
    public final int switchIndex;
    public final CheckoutNewAddressState navState;
    public final AddressFormComponentState screenParams;
    public final boolean enabled;
    public final Function1 onAction;

    /**
     * switchIndex is taken from the last int. Index 0 selects the wrapper, and any other value
     * selects the plain screen.
     */
    public ComposeDispatchLambda(CheckoutNewAddressState navState, AddressFormComponentState screenParams, boolean enabled, Function1 onAction, int i, int i2) {
        this.switchIndex = i2;
        this.navState = navState;
        this.screenParams = screenParams;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes the Integer argument but does not forward it; the value returned by
        // c0_2.F(65) is passed in its place.
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NewAddressScreenKt.renderNewAddressScreenWrapper(this.navState, this.screenParams, this.enabled, this.onAction, composer, c0_2.F(65));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NewAddressScreenKt.renderNewAddressScreen(this.navState, this.screenParams, this.enabled, this.onAction, composer2, c0_2.F(65));
                return Unit.INSTANCE;
        }
    }
}
