/*
 * Bundles the store details state, a loading flag and two callbacks, so Compose can re-run a store
 * details composable later by calling invoke with a Composer as the first argument. The id given
 * at construction picks the target: 0 calls StoreDetailsScreen and any other value calls
 * renderContent, each with the same four stored arguments. invoke always returns Unit.INSTANCE.
 */
package storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import storestate.StoreDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionComposableInvoker implements Function2 {
    public final int id;
    public final Function0 onBackPressed;
    public final Function1 callback;
    public final StoreDetailsState state;
    public final boolean loading;

    public ActionComposableInvoker(StoreDetailsState storeDetailsState, boolean loading, Function0 onBackPressed, Function1 callback, int changed, int id) {
        this.id = id;
        this.state = storeDetailsState;
        this.loading = loading;
        this.onBackPressed = onBackPressed;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: an invoker built with id 0 redraws the full StoreDetailsScreen, while one built
        // with id 1, or any negative id, goes to renderContent.
        switch (this.id) {
            case 0:
                // Both branches pass a fixed 1 through updateChangedFlags rather than any stored value.
                StoreDetailsScreenKtKt.StoreDetailsScreen(this.state, this.loading, this.onBackPressed, this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StoreDetailsScreenKtKt.renderContent(this.state, this.loading, this.onBackPressed, this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
