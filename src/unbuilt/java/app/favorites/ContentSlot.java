/*
 * Composable slot that re-renders the favourites screen with a captured model, state holder and
 * action callback: kind 0 calls ScreenContent, and any other kind calls ScreenBody.
 */
package app.favorites;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.base3.FavouritesScreenState;

import state.FavoriteStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlot implements Function2 {
    public final int kind;
    public final FavouritesScreenState model;
    public final FavoriteStateHolder state;
    public final Function1 onAction;
    public final int changedFlags;

    public ContentSlot(FavouritesScreenState model, FavoriteStateHolder state, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches OR bit 1 into the stored changedFlags before passing them on. The int
        // supplied by the caller is only cast and not otherwise used; only the Composer is taken
        // from the arguments.
        switch (i) {
            case 0:
                FavoritesScreen.ScreenContent(this.model, this.state, this.onAction, composer, c0_2.F(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                FavoritesScreen.ScreenBody(this.model, this.state, this.onAction, composer, c0_2.F(this.changedFlags | 1));
                return Unit.INSTANCE;

        }
    }
}
