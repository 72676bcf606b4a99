/*
 * Replays one of three composable calls from captured arguments; each constructor fixes
 * $r8$classId. Form 0 (checkout response) calls renderDeliveryPoints, form 1 (gift card list)
 * calls GiftCardsScreen and form 2 (product offer) calls ProductOfferContent. The item, text,
 * leading and trailing slots are shared across forms and cast back per branch in invoke. Every
 * branch ignores the Integer argument and passes updatedFlags with bit 0 set through c0_2.F.
 */
package app.checkout.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import java.io.Serializable;
import java.util.ArrayList;

import checkout2.CheckoutResponse;

import app.lazy2.FunctionBase;
import app.pricing.ProductId;
import app.pricing.ProductOffer;

import product.offers.ui.ProductOfferSection;

import store.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    /**
     * 0 is checkout deliveries, 1 is gift cards, and any other value, including the 2 set by the
     * product-offer constructor, takes the product-offer branch.
     */
    public final int $r8$classId;
    /**
     * Holds a ProductOffer, CheckoutResponse or ArrayList depending on the form.
     */
    public final Serializable item;
    public final boolean isEnabled;
    public final boolean isSelected;
    /**
     * Holds a Function1 in forms 0 and 2 and a Function2 in form 1.
     */
    public final FunctionBase leading;
    public final Function1 onSelect;
    /**
     * Holds a Store, a ProductId or a String by form; only form 1 stores text here.
     */
    public final Serializable text;
    /**
     * Holds a Function1 in form 2 and a Function0 in forms 0 and 1.
     */
    public final FunctionBase trailing;
    public final int updatedFlags;

    public CardContent(ProductOffer productOffer, Store store, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.$r8$classId = 2;
        this.item = productOffer;
        this.text = store;
        this.isEnabled = z;
        this.isSelected = z2;
        this.onSelect = function1;
        this.leading = function12;
        this.trailing = function13;
        this.updatedFlags = i;
    }

    /**
     * In this form onSelect is the first callback and leading the second, matching their positions
     * in the renderDeliveryPoints call.
     */
    public CardContent(CheckoutResponse checkoutResponse, boolean z, boolean z2, ProductId productId, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.item = checkoutResponse;
        this.isEnabled = z;
        this.isSelected = z2;
        this.text = productId;
        this.onSelect = function1;
        this.leading = function12;
        this.trailing = function0;
        this.updatedFlags = i;
    }

    /**
     * Gift-card form: the string sits between the two booleans, matching the GiftCardsScreen
     * parameter order, and the Function2 goes into leading.
     */
    public CardContent(ArrayList arrayList, boolean z, String str, boolean z2, Function2 function2, Function1 function1, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.item = arrayList;
        this.isEnabled = z;
        this.text = str;
        this.isSelected = z2;
        this.leading = function2;
        this.onSelect = function1;
        this.trailing = function0;
        this.updatedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                CheckoutResponse checkoutResponse = (CheckoutResponse) this.item;
                ProductId productId = (ProductId) this.text;
                Function1 function1 = (Function1) this.leading;
                Function0 function0 = (Function0) this.trailing;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Example: an updatedFlags of 4 becomes 5 before c0_2.F.
                int iF = c0_2.F(this.updatedFlags | 1);
                CheckoutDeliveries.renderDeliveryPoints(checkoutResponse, this.isEnabled, this.isSelected, productId, this.onSelect, function1, function0, composer, iF);
                return Unit.INSTANCE;
            case 1:
                ArrayList arrayList = (ArrayList) this.item;
                String str = (String) this.text;
                Function2 function2 = (Function2) this.leading;
                Function0 function02 = (Function0) this.trailing;
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF2 = c0_2.F(this.updatedFlags | 1);
                // The call interleaves the fields as list, isEnabled, string, isSelected,
                // Function2, onSelect, Function0.
                GiftCardSectionKt.GiftCardsScreen(arrayList, this.isEnabled, str, this.isSelected, function2, this.onSelect, function02, composer2, iF2);
                return Unit.INSTANCE;
            default:
                ProductOffer productOffer = (ProductOffer) this.item;
                Store store = (Store) this.text;
                Function1 function12 = (Function1) this.leading;
                Function1 function13 = (Function1) this.trailing;
                o_2 composer3 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF3 = c0_2.F(this.updatedFlags | 1);
                // onSelect comes before the two Function1 slots here, matching the first
                // constructor's parameter order.
                ProductOfferSection.ProductOfferContent(productOffer, store, this.isEnabled, this.isSelected, this.onSelect, function12, function13, composer3, iF3);
                return Unit.INSTANCE;
        }
    }
}
