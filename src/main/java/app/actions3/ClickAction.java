/*
 * Wraps a one-argument callback and a size variant into a no-argument action, so a caller can hand
 * out a Function0 that, when run, passes target to onInvoke and returns Unit.
 */
package app.actions3;

import app.pricing.ProductSizeVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final ProductSizeVariant target;

    public ClickAction(Function1 onInvoke, ProductSizeVariant target, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind value, listed or not, takes the same path: onInvoke receives target and
        // Unit.INSTANCE is returned, so kind does not change the outcome.
        switch (this.kind) {
            case 4:
                this.onInvoke.invoke(this.target);
                return Unit.INSTANCE;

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
