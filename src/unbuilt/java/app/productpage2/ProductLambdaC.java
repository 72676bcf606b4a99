/*
 * Two-argument callback that replays a call to ChooseSizeButton with two stored booleans, a size
 * variant and a click callback. The Composer comes from the first argument, and the Integer second
 * argument is ignored.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.pricing.ProductSizeVariant;

public final class ProductLambdaC implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final ProductSizeVariant sizeVariant;
    public final Function0 onClick;
    public final int changedFlags;

    public ProductLambdaC(boolean z, boolean z2, ProductSizeVariant productSizeVariant, Function0 function0, int i) {
        this.enabled = z;
        this.loading = z2;
        this.sizeVariant = productSizeVariant;
        this.onClick = function0;
        // Flag word kept from the moment of capture, with bit 0 added on each invoke.
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = this.enabled;
        boolean z2 = this.loading;
        ProductSizeVariant productSizeVariant = this.sizeVariant;
        Function0 function0 = this.onClick;
        // Example: stored flags 8 become 9 before c0_2.F, and 9 stays 9.
        int updateChangedFlags = c0_2.F(this.changedFlags | 1);
        // The booleans are passed in constructor order, enabled before loading. The callee
        // receives them only by position.
        ProductPageScreenKt.ChooseSizeButton(z, z2, productSizeVariant, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
