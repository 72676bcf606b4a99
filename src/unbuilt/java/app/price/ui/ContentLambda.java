/*
 * A Function2 that takes a Composer and an Integer and calls one of two composables. Mode 0, set
 * by the price constructor, calls AdditionalPriceLabels.PriceLabels; mode 1, set by the product
 * constructor, calls ProductPageScreens.showProductContent. The shared Object fields hold
 * different types in each mode, and invoke casts them back in the order the matching constructor
 * stored them.
 */
package app.price.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.gesture.OnPressBlock;
import app.menu.BottomBarPanelScrollConnection;
import app.offer.ProductPageScreenState;
import app.price.style.PriceStyle;
import app.product.model.ProductResponse;
import app.product4.ProductPageScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ContentLambda implements Function2 {

    /**
     * Each paired field holds the first-named value in mode 0 and the second in mode 1. If the
     * stored types do not match mode, the casts in invoke throw ClassCastException.
     */
    public final Object styleOrProduct;
    public final Object labelOrScreenState;
    public final Object amountOrScrollConnection;
    public final boolean flag;
    public final Object currencyOrPressBlock;
    public final Object highlightTextOrOnClick;
    public final Object visibleRangeOrOnDismiss;
    public final Object highlightRangeOrOnSubmit;
    /**
     * The caller passes these bits at construction; invoke sets the lowest bit before using them.
     */
    public final int changedBits;
    /**
     * Set to 0 or 1 by the constructor that ran; any value other than 0 takes the product branch.
     */
    public final int mode;

    public ContentLambda(PriceStyle style, boolean flag, String label, String amount,
                         IntRange visibleRange, String currency, String highlightText,
                         IntRange highlightRange, int changedBits) {
        this.mode = 0;
        this.styleOrProduct = style;
        this.flag = flag;
        this.labelOrScreenState = label;
        this.amountOrScrollConnection = amount;
        this.visibleRangeOrOnDismiss = visibleRange;
        this.currencyOrPressBlock = currency;
        this.highlightTextOrOnClick = highlightText;
        this.highlightRangeOrOnSubmit = highlightRange;
        this.changedBits = changedBits;
    }

    public ContentLambda(ProductResponse product, ProductPageScreenState screenState,
                         boolean flag, BottomBarPanelScrollConnection scrollConnection,
                         OnPressBlock blockHandler, Function1 onClick, Function0 onDismiss,
                         Function0 onSubmit, int changedBits) {
        this.mode = 1;
        this.styleOrProduct = product;
        this.labelOrScreenState = screenState;
        this.flag = flag;
        this.amountOrScrollConnection = scrollConnection;
        this.currencyOrPressBlock = blockHandler;
        this.highlightTextOrOnClick = onClick;
        this.visibleRangeOrOnDismiss = onDismiss;
        this.highlightRangeOrOnSubmit = onSubmit;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedFlags).getClass();
                // The incoming Integer is only type-checked by the cast above and its value is
                // unused. The stored bits, with bit 0 forced on (6 becomes 7, 7 stays 7), go
                // through c0_2.F, and the result becomes the last argument.
                int newFlags = this.changedBits | 1;
                AdditionalPriceLabels.PriceLabels(
                        (PriceStyle) this.styleOrProduct, this.flag, (String) this.labelOrScreenState,
                        (String) this.amountOrScrollConnection, (IntRange) this.visibleRangeOrOnDismiss,
                        (String) this.currencyOrPressBlock, (String) this.highlightTextOrOnClick,
                        (IntRange) this.highlightRangeOrOnSubmit, composer2,
                        c0_2.F(newFlags));
                break;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedFlags).getClass();
                // Handles flags the same way as mode 0; the product values pass in constructor
                // order, with the Composer placed before the flags.
                int newFlags = this.changedBits | 1;
                ProductPageScreens.showProductContent(
                        (ProductResponse) this.styleOrProduct, (ProductPageScreenState) this.labelOrScreenState,
                        this.flag, (BottomBarPanelScrollConnection) this.amountOrScrollConnection,
                        (OnPressBlock) this.currencyOrPressBlock, (Function1) this.highlightTextOrOnClick,
                        (Function0) this.visibleRangeOrOnDismiss, (Function0) this.highlightRangeOrOnSubmit, composer2,
                        c0_2.F(newFlags));
                break;
            }
        }
        // Both branches return Unit.INSTANCE, the Kotlin unit value this Function2 yields.
        return Unit.INSTANCE;
    }
}
