/*
 * Replays one of two composable calls from captured arguments; the constructor used sets
 * $r8$classId. Form 0 holds delivery-state data and calls renderDeliveryMethodSection; form 1
 * holds cart data and calls CartBody. invoke casts the shared Object and FunctionBase slots back
 * to that form's types and ignores the Integer argument. It then ORs 1 into updatedFlags and
 * passes the result through c0_2.F.
 */
package app.checkout.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.cart.CartScreenKt;
import app.lazy2.FunctionBase;

import cart.dialog.CartScreenState;

import checkout2.StoreCartWithDeliveryInfo;

import delivery.CheckoutDeliveryState;

import favorites.FavoriteStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    /**
     * 0 selects the delivery-method branch; invoke sends any other value, including 1, to the cart
     * branch.
     */
    public final int $r8$classId;
    /**
     * Holds a CheckoutDeliveryState in form 0 and a CartScreenState in form 1; the cast in invoke
     * must match.
     */
    public final Object screenState;
    /**
     * Holds a StoreCartWithDeliveryInfo in form 0 and a FavoriteStateHolder in form 1.
     */
    public final Object details;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function1 onChange;
    /**
     * Holds a Function1 in form 0 and a Function2 in form 1, so its declared type is the shared
     * base.
     */
    public final FunctionBase onAction;
    public final int updatedFlags;

    public ButtonContent(CheckoutDeliveryState checkoutDeliveryState, StoreCartWithDeliveryInfo storeCartWithDeliveryInfo, boolean z, boolean z2, Function1 function1, Function1 function12, int i) {
        this.$r8$classId = 0;
        this.screenState = checkoutDeliveryState;
        this.details = storeCartWithDeliveryInfo;
        this.isEnabled = z;
        this.isSelected = z2;
        this.onChange = function1;
        this.onAction = function12;
        this.updatedFlags = i;
    }

    /**
     * This form stores the favourite holder in details and the Function2 in onAction, which is
     * where the default branch reads them back.
     */
    public ButtonContent(CartScreenState cartScreenState, boolean z, boolean z2, FavoriteStateHolder favoriteStateHolder, Function2 function2, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.screenState = cartScreenState;
        this.isEnabled = z;
        this.isSelected = z2;
        this.details = favoriteStateHolder;
        this.onAction = function2;
        this.onChange = function1;
        this.updatedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                CheckoutDeliveryState checkoutDeliveryState = (CheckoutDeliveryState) this.screenState;
                StoreCartWithDeliveryInfo storeCartWithDeliveryInfo = (StoreCartWithDeliveryInfo) this.details;
                Function1 function1 = (Function1) this.onAction;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Example: an updatedFlags of 6 becomes 7 before going through c0_2.F.
                int iF2 = c0_2.F(this.updatedFlags | 1);
                // Argument order must match renderDeliveryMethodSection: state, cart info, the two
                // booleans, onChange, the cast action, composer, flags.
                DeliveryMethodSection.renderDeliveryMethodSection(checkoutDeliveryState, storeCartWithDeliveryInfo, this.isEnabled, this.isSelected, this.onChange, function1, composer, iF2);
                return Unit.INSTANCE;
            default:
                CartScreenState cartScreenState = (CartScreenState) this.screenState;
                FavoriteStateHolder favoriteStateHolder = (FavoriteStateHolder) this.details;
                Function2 function2 = (Function2) this.onAction;
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF3 = c0_2.F(this.updatedFlags | 1);
                // CartBody receives the booleans before the favourite holder, and the Function2
                // before onChange.
                CartScreenKt.CartBody(cartScreenState, this.isEnabled, this.isSelected, favoriteStateHolder, function2, this.onChange, composer2, iF3);
                return Unit.INSTANCE;
        }
    }
}
