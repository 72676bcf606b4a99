/*
 * Wraps a no-argument callback as a Function0 that runs the callback once and returns Unit. The
 * branch taken depends on variant, but every branch does the same thing.
 */
package app.productpage2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductActionLambda implements Function0 {
    public final int variant;
    public final Function0 action;

    public ProductActionLambda(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 and the default are identical, so variant has no effect on what happens
        // or on the return value.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
