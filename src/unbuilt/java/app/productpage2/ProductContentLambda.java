/*
 * Two-argument callback that stores the full argument set of ProductDetailsKt.productInfo and
 * replays it each time it is invoked. The screen state, texts, two lists, price data, selected
 * size and four callbacks are captured once, in the constructor, and passed back in the same
 * order. The first argument must be the Composer, and the second must be an Integer that is
 * otherwise ignored.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.offer.ProductPageScreenState;

import pricing.PriceData;

import app.pricing.ProductSizeVariant;

public final class ProductContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Holds a ProductPageScreenState, not a view model class, and it is passed second to
     * productInfo.
     */
    public final ProductPageScreenState viewModel;
    public final String title;
    public final String subtitle;
    /**
     * productName and productId are both raw Lists, passed as the fifth and sixth arguments in
     * that order. Swapping them would not fail at compile time.
     */
    public final List productName;
    public final List productId;
    public final PriceData productData;
    public final ProductSizeVariant selectedSize;
    public final Function0 onBackClick;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onSizeSelected;
    /**
     * Flag word captured from the caller. It is reused unchanged on every invoke, so repeated
     * calls pass the same value.
     */
    public final int changedFlags;

    public ProductContentLambda(Modifier modifier, ProductPageScreenState productPageScreenState, String str, String str2, List list, List list2, PriceData priceData, ProductSizeVariant productSizeVariant, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.modifier = modifier;
        this.viewModel = productPageScreenState;
        this.title = str;
        this.subtitle = str2;
        this.productName = list;
        this.productId = list2;
        this.productData = priceData;
        this.selectedSize = productSizeVariant;
        this.onBackClick = function0;
        this.onClick = function02;
        this.onLongClick = function03;
        this.onSizeSelected = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        ProductPageScreenState viewModel = this.viewModel;
        String title = this.title;
        String subtitle = this.subtitle;
        List productName = this.productName;
        List productId = this.productId;
        PriceData productData = this.productData;
        ProductSizeVariant selectedSize = this.selectedSize;
        Function0 onBackClick = this.onBackClick;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Function1 onSizeSelected = this.onSizeSelected;
        // Bit 0 is forced on before c0_2.F is applied. Example: stored flags 6 become 7, and flags
        // that already have bit 0 set stay the same.
        int updateChangedFlags = c0_2.F(this.changedFlags | 1);
        // The Composer handed to invoke, not one captured earlier, is passed on, so each call
        // draws into the current composition.
        ProductDetailsKt.productInfo(modifier, viewModel, title, subtitle, productName, productId, productData, selectedSize, onBackClick, onClick, onLongClick, onSizeSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
