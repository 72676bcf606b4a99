/*
 * Two-argument callback that renders a product header or price block from a stored ProductUiState.
 * Variants 0 and 1 both draw HeaderText, and any other value draws PriceBlock. Each branch passes
 * c0_2.F(9) as its last argument and returns Unit.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import productui.ProductUiState;

public final class ProductLambdaB implements Function2 {
    public final ProductUiState uiState;
    public final int variant;

    public ProductLambdaB(ProductUiState productUiState, int i, int i2) {
        // Only i2 is kept, as the branch selector.
        this.variant = i2;
        this.uiState = productUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState = this.uiState;
                int updateChangedFlags = c0_2.F(9);
                ProductPageComponents.HeaderText(productUiState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState2 = this.uiState;
                int updateChangedFlags2 = c0_2.F(9);
                ProductPageComponents.HeaderText(productUiState2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Every value other than 0 and 1, including negatives, lands here and draws
            // PriceBlock.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductUiState productUiState3 = this.uiState;
                int updateChangedFlags3 = c0_2.F(9);
                ProductPageComponents.PriceBlock(productUiState3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
