package storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import storestate.StoreDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 calls StoreDetailsScreen and any other id calls renderContent, both with the same four
 * arguments.
 */
public final class ActionComposableInvoker implements Function2 {
    public final int $id;
    public final Function0 $onClick;
    public final Function1 $onLongClick;
    public final StoreDetailsState $state;
    public final boolean $title;

    public ActionComposableInvoker(StoreDetailsState storeDetailsState, boolean title, Function0 onClick, Function1 onLongClick, int changed, int id) {
        this.$id = id;
        this.$state = storeDetailsState;
        this.$title = title;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // Both branches pass a fixed 1 through updateChangedFlags rather than any stored value.
                StoreDetailsScreenKtKt.StoreDetailsScreen(this.$state, this.$title, this.$onClick, this.$onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StoreDetailsScreenKtKt.renderContent(this.$state, this.$title, this.$onClick, this.$onLongClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
