/*
 * Zero-argument callback that asks for the FennoTec visibility to be flipped. It sends a
 * FennoTecVisibility with the negated current flag to onEvent.
 */
package app.product4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.offer.ProductPageScreenState;

public final class ColorVariantToggleCallback implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final ProductPageScreenState screenState;

    public ColorVariantToggleCallback(int i, Function1 function1, ProductPageScreenState productPageScreenState) {
        this.kind = i;
        this.onEvent = function1;
        this.screenState = productPageScreenState;
    }

    public final Object invoke() {
        // Every kind does the same thing: 0 takes its own case, and any other value falls to
        // default, which runs identical code.
        switch (this.kind) {
            case 0:
                // Reads showFennoTec when invoked, so a stale state inverts the stale value.
                this.onEvent.invoke(new FennoTecVisibility(!this.screenState.showFennoTec));
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(new FennoTecVisibility(!this.screenState.showFennoTec));
                return Unit.INSTANCE;
        }
    }
}
