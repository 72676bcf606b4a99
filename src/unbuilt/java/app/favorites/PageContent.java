/*
 * Composable callback that replays a FavoritesList call using a captured item list, state holder,
 * component state, loading and enabled flags and a selection callback, together with the Composer
 * it is invoked with.
 */
package app.favorites;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.carousel.CmsComponentState;

import state.FavoriteStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageContent implements Function2 {
    public final List items;
    public final FavoriteStateHolder state;
    public final CmsComponentState callbacks;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Function1 onSelect;



    public PageContent(List list, FavoriteStateHolder favoriteStateHolder, CmsComponentState cmsComponentState, boolean isLoading, boolean isEnabled, Function1 function1, int changed) {
        this.items = list;
        this.state = favoriteStateHolder;
        this.callbacks = cmsComponentState;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast and then dropped. The flag value sent to FavoritesList is
        // built from the constant 1 | 512, which is 513, on every call, so the captured state
        // fully determines the rendered list apart from the Composer.
        FavoritesScreen.FavoritesList(this.items, this.state, this.callbacks, this.isLoading, this.isEnabled, this.onSelect, composer, c0_2.F(1 | 512));
        return Unit.INSTANCE;
    }
}
