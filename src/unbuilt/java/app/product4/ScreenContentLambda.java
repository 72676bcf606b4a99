/*
 * Restart callback that redraws the product page through ProductPageScreens.showProductPage. It
 * passes the captured favorites holder, screen state, config flag, scroll connection, event sink
 * and two actions. The int passed to invoke is read but not used, because the flags passed on come
 * from the stored changed value.
 */
package app.product4;

import androidx.compose.runtime.Composer;

import app.favorite.FavoriteStateHolder;
import app.menu.BottomBarPanelScrollConnection;
import app.offer.ProductPageScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final FavoriteStateHolder favoriteStateHolder;
    public final ProductPageScreenState screenState;
    public final boolean configShown;
    public final BottomBarPanelScrollConnection scrollConnection;
    public final Function1 onEvent;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changed;

    public ScreenContentLambda(FavoriteStateHolder favoriteStateHolder, ProductPageScreenState productPageScreenState, boolean z, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.favoriteStateHolder = favoriteStateHolder;
        this.screenState = productPageScreenState;
        // configShown is fixed at construction, so a changed value needs a new instance.
        this.configShown = z;
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.onEvent = function1;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        FavoriteStateHolder favoriteStateHolder = this.favoriteStateHolder;
        ProductPageScreenState productPageScreenState = this.screenState;
        boolean z = this.configShown;
        // Unlike the other product-page callbacks, the composer and flags come last here. The
        // flags are changed with bit 0 set before c0_2.F, so 4 becomes 5.
        ProductPageScreens.showProductPage(favoriteStateHolder, productPageScreenState, z, this.scrollConnection, this.onEvent, this.primaryAction, this.secondaryAction, composer, androidx.compose.runtime.c0_2.F(this.changed | 1));
        return Unit.INSTANCE;
    }
}
