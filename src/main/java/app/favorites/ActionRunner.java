/*
 * Turns a favourites row and an action sink into a no-argument callback: running it builds one
 * event for that row, chosen by kind, and passes it to onAction, then returns Unit.
 */
package app.favorites;

import app.base3.DefaultFavouritesRowState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final DefaultFavouritesRowState item;

    public ActionRunner(int kind, Function1 onAction, DefaultFavouritesRowState item) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 1 send the row's inner item, as OnCardClick and OnActionButtonClick; kinds 0
        // and 3 send the whole row state. Any other kind, for example 4, falls back to
        // RemoveFromFavourites.
        switch (this.kind) {
            case 2:
                this.onAction.invoke(new OnCardClick(this.item.getItem()));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new OnActionButtonClick(this.item.getItem()));
                return Unit.INSTANCE;
            case 0:
                this.onAction.invoke(new RemoveFromFavourites(this.item));
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(new OpenContextMenu(this.item));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new RemoveFromFavourites(this.item));
                return Unit.INSTANCE;
        }
    }
}
