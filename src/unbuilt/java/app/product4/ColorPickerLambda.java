/*
 * Restart callback for two product-page composables, picked by a kind set in the constructor: kind
 * 0 redraws ProductPageScreens.showScreen and kind 1 redraws
 * ProductPageScreenKt.ProductPageScaffold. Both receive the same captured favorites holder, screen
 * state, scroll connection, event sink, action and stored changed flags. The int passed to invoke
 * is read but not used, because the flags come from the stored value instead.
 */
package app.product4;

import androidx.compose.runtime.Composer;

import app.favorite.FavoriteStateHolder;
import app.menu.BottomBarPanelScrollConnection;
import app.offer.ProductPageScreenState;
import app.productpage2.ProductPageScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final FavoriteStateHolder favoriteStateHolder;
    public final ProductPageScreenState screenState;
    public final BottomBarPanelScrollConnection scrollConnection;
    public final Function1 onEvent;
    public final Function0 action;

    /**
     * Kind 0 constructor: favorites holder first, then screen state and scroll connection.
     */
    public ColorPickerLambda(FavoriteStateHolder favoriteStateHolder, ProductPageScreenState productPageScreenState, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.favoriteStateHolder = favoriteStateHolder;
        this.screenState = productPageScreenState;
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.onEvent = function1;
        this.action = function0;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                FavoriteStateHolder favoriteStateHolder = this.favoriteStateHolder;
                ProductPageScreenState productPageScreenState = this.screenState;
                BottomBarPanelScrollConnection bottomBarPanelScrollConnection = this.scrollConnection;
                Function1 function1 = this.onEvent;
                Function0 function0 = this.action;
                // Sets bit 0 of the stored flags before c0_2.F, so with changed 6 the value passed
                // in is 7. The arguments go in the order flags, composer, favorites, action,
                // onEvent, scroll, state, which differs from the constructor order.
                ProductPageScreens.showScreen(androidx.compose.runtime.c0_2.F(this.changed | 1), (Composer) obj, favoriteStateHolder, function0, function1, bottomBarPanelScrollConnection, productPageScreenState);
                return Unit.INSTANCE;
            default:
                FavoriteStateHolder favoriteStateHolder2 = this.favoriteStateHolder;
                ProductPageScreenState productPageScreenState2 = this.screenState;
                BottomBarPanelScrollConnection bottomBarPanelScrollConnection2 = this.scrollConnection;
                Function1 function12 = this.onEvent;
                Function0 function02 = this.action;
                // Same flag handling as kind 0, but draws the scaffold composable instead.
                ProductPageScreenKt.ProductPageScaffold(androidx.compose.runtime.c0_2.F(this.changed | 1), (Composer) obj, favoriteStateHolder2, function02, function12, bottomBarPanelScrollConnection2, productPageScreenState2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor takes screen state, then scroll connection, then favorites holder. This
     * parameter order is all that separates it from the kind 0 overload.
     */
    public ColorPickerLambda(ProductPageScreenState productPageScreenState, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, FavoriteStateHolder favoriteStateHolder, Function1 function1, Function0 function0, int i) {
        this.kind = 1;
        this.screenState = productPageScreenState;
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.favoriteStateHolder = favoriteStateHolder;
        this.onEvent = function1;
        this.action = function0;
        this.changed = i;
    }
}
