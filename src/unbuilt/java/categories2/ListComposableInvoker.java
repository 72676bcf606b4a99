/*
 * Holds a list, a callback and changed flags, so Compose can re-invoke one of three list
 * composables with a new composer. $dragOffset is the selector: 0 runs CategoryList, 1 runs
 * CartComponents.showSizeList, and anything else runs ProductPageComponents.FennoTec. The list
 * itself is stored in the field named $id, and invoke returns Unit.
 */
package categories2;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.actions3.CartComponents;
import app.productpage2.ProductPageComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableInvoker implements Function2 {
    public final int $dragOffset;
    public final Function1 $dragOffset$delegate$inlined;
    public final List $id;
    public final int $$changed;

    /**
     * This constructor ignores mask and always selects branch 2, so it always draws FennoTec.
     */
    public ListComposableInvoker(List list, int changed, Function1 callback, int mask) {
        this.$dragOffset = 2;
        this.$id = list;
        this.$$changed = changed;
        this.$dragOffset$delegate$inlined = callback;
    }

    /**
     * Argument order differs from the other constructor: here the callback comes before changed,
     * and the last argument becomes the selector.
     */
    public ListComposableInvoker(List list, Function1 callback, int changed, int id) {
        this.$dragOffset = id;
        this.$id = list;
        this.$dragOffset$delegate$inlined = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$dragOffset) {
            case 0:
                // Branches 0 and 1 send changed with bit 0 set through c0_2.F.
                CategoriesComponents.CategoryList(this.$id, this.$dragOffset$delegate$inlined, (o_2) obj, c0_2.F(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                CartComponents.showSizeList(this.$id, this.$dragOffset$delegate$inlined, (o_2) obj, c0_2.F(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // FennoTec instead gets changed unmodified plus a separate c0_2.F(7) argument.
                ProductPageComponents.FennoTec(this.$id, this.$dragOffset$delegate$inlined, (o_2) obj, this.$$changed, c0_2.F(7));
                return Unit.INSTANCE;
        }
    }
}
