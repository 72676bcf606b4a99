/*
 * Two-argument callback that renders one product-page text block from a stored ProductUiState and
 * action handler. Variant 0 draws StatusContent, and variant 1 and any other value draw InfoText.
 * Every branch passes c0_2.F(9) as the last argument.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import productui.ProductUiState;

public final class ProductLambdaA implements Function2 {
    public final ProductUiState uiState;
    public final Function1 onAction;
    public final int variant;

    public ProductLambdaA(ProductUiState productUiState, Function1 function1, int i, int i2) {
        // i2 selects the branch. i is not stored.
        this.variant = i2;
        this.uiState = productUiState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState = this.uiState;
                int updateChangedFlags = c0_2.F(9);
                // The stored onAction is handed over directly, so any action raised by
                // StatusContent reaches the capturing caller's handler.
                ProductPageComponents.StatusContent(productUiState, this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState2 = this.uiState;
                int updateChangedFlags2 = c0_2.F(9);
                ProductPageComponents.InfoText(productUiState2, this.onAction, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Cases 1 and default are identical. Any variant other than 0 renders InfoText.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState3 = this.uiState;
                int updateChangedFlags3 = c0_2.F(9);
                ProductPageComponents.InfoText(productUiState3, this.onAction, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
