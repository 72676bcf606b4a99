/*
 * Wraps a one-argument callback and a cart item into a no-argument action; running it passes
 * target to onInvoke and returns Unit.
 */
package app.actions3;

import app.cart2.StoreCartItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final StoreCartItem target;

    public ValueAction(Function1 onInvoke, StoreCartItem target, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 2, 3 and any other value all call onInvoke with target, so the result never
        // depends on kind.
        switch (this.kind) {
            case 3:
                this.onInvoke.invoke(this.target);
                return Unit.INSTANCE;

            case 2:
                this.onInvoke.invoke(this.target);
                return Unit.INSTANCE;

            case 1:
                this.onInvoke.invoke(this.target);
                return Unit.INSTANCE;

            default:
                this.onInvoke.invoke(this.target);
                return Unit.INSTANCE;

        }
    }
}
