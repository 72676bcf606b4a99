/*
 * Composable content callback for the product page, built in one of two forms chosen by the
 * constructor. Kind 0 redraws the screen through showScreenWithCallback. Kind 1 redraws it only
 * when Compose's skip check allows, and then adds a snackbar host. Both forms share the same
 * captured screen state, favorites holder, scroll connection, event sink and action. The
 * snackbar's callback is an EventDispatchCallback of kind 6, which sends AnimateStartStep to
 * onEvent.
 */
package app.product4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.favorite.FavoriteStateHolder;
import app.menu.BottomBarPanelScrollConnection;
import app.offer.ProductPageScreenState;
import app.snackbar.ActionButtonHost;
import app.snackbar.SnackbarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final int kind;
    public final FavoriteStateHolder favoriteStateHolder;
    public final ProductPageScreenState screenState;
    public final BottomBarPanelScrollConnection scrollConnection;
    public final Function1 onEvent;
    public final Function0 action;

    public BottomSheetLambda(FavoriteStateHolder favoriteStateHolder, ProductPageScreenState productPageScreenState, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.screenState = productPageScreenState;
        this.favoriteStateHolder = favoriteStateHolder;
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.onEvent = function1;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // The incoming int is ignored here. The flags passed on come from
                // updateChangedFlags(1), not from the caller.
                ProductPageScreens.showScreenWithCallback(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, this.favoriteStateHolder, this.action, this.onEvent, this.scrollConnection, this.screenState);
                return Unit.INSTANCE;
            default:
                // Bits 0 and 1 of the incoming int decide skipping. With 2, (2 & 3) == 2 and bit 0
                // is clear, so the composer may skip and skipToGroupEnd runs. With 3, (3 & 3) !=
                // 2, so the body executes.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProductPageScreens.showScreenWithCallback(0, (Composer) obj, this.favoriteStateHolder, this.action, this.onEvent, this.scrollConnection, this.screenState);
                    SnackbarState snackbarState = this.screenState.snackbarState;
                    Function1 function1 = this.onEvent;
                    Composer composerImpl = composer;
                    boolean changed = composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The callback is rebuilt only when onEvent has changed or nothing was
                    // remembered yet, so the snackbar host keeps one callback instance across
                    // recompositions.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new EventDispatchCallback(6, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ActionButtonHost.SnackbarHost(snackbarState, (Function0) rememberedValue, null, null, null, composerImpl, 8, 28);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor. The screen state comes before the favorites holder, the reverse of the
     * kind 0 constructor.
     */
    public BottomSheetLambda(ProductPageScreenState productPageScreenState, FavoriteStateHolder favoriteStateHolder, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, Function1 function1, Function0 function0) {
        this.kind = 1;
        this.screenState = productPageScreenState;
        this.favoriteStateHolder = favoriteStateHolder;
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.onEvent = function1;
        this.action = function0;
    }
}
