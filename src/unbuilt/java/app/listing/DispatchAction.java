/*
 * Zero-argument callback that passes one fixed action object to a stored one-argument handler,
 * chosen by kind, and returns Unit. The handler's own return value is ignored.
 */
package app.listing;

import app.cart.CartAction;
import app.favorites.FavoritesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Function1 handler;

    @Override
    public final Object invoke() {
        // Kind 0 sends ProductListingAction, kind 1 sends CartAction, and every other value,
        // including negatives, falls through to FavoritesAction.
        switch (this.kind) {
            case 0:
                return dispatchListingAction$lambda$7(this.handler);
            case 1:
                return dispatchCartAction$lambda$9(this.handler);
            default:
                return dispatchFavoriteAction$lambda$11(this.handler);
        }
    }

    public DispatchAction(int kind, Function1 function1) {
        this.kind = kind;
        this.handler = function1;
    }

    /**
     * Each of these static helpers calls the handler exactly once with its singleton action and
     * always returns Unit.
     */
    public static final Unit dispatchListingAction$lambda$7(Function1 function1) {
        function1.invoke(ProductListingAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchCartAction$lambda$9(Function1 function1) {
        function1.invoke(CartAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchFavoriteAction$lambda$11(Function1 function1) {
        function1.invoke(FavoritesAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
