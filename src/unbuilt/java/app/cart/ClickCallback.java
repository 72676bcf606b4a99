/*
 * Zero-argument callback that, when invoked, sends one fixed event to a stored Function1 and
 * returns Unit. The event is picked by the kind given at construction, so one class serves many
 * buttons. Callers build it with a kind and the event consumer, and each call repeats the same
 * dispatch with no state shared between instances.
 */
package app.cart;

import app.actions2.ClickQuickScroll;
import app.account2.ClickAddress;
import app.account2.ClickLogout;
import app.account2.ClickOrders;
import app.categoriesfilter.ClickApply;
import app.categoriesfilter.ClickClear;
import app.categoriesfilter.ClickReset;
import app.categoriesfilter.ClickSelectAll;
import app.favorites.ClickBrand;
import app.favorites.ClickCheckout;
import app.favorites.ClickColor;
import app.favorites.ClickContinue;
import app.favorites.ClickFavorite;
import app.favorites.ClickItem;
import app.favorites.ClickRemove;
import app.favorites.ClickShare;
import app.favorites.ClickSize;
import app.favorites.OnShareActionExecuted;
import app.visibility.ClickHide;
import app.visibility.ClickShow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function0 {
    /**
     * Receives the emitted event exactly once per invoke() call.
     */
    public final Function1 callback;
    // Selects which event is sent to the callback
    public final int kind;

    public ClickCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each map to one event, and any other value, such as 29 or -1, falls
        // to the default and sends ClickLogout. Callers pass these numbers directly, so
        // renumbering a case changes which event existing callers send.
        switch (this.kind) {
            case 0:
                // Singleton events are passed as their shared instance rather than as a new
                // object.
                this.callback.invoke(ClickRetry.instance);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ClickBack.instance);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(OnPressBlock.instance);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(CheckoutUseCaseFactory.instance);
                return Unit.INSTANCE;
            case 4:
                // Unlike the singleton cases, a new HideDialog is built on each call. All
                // HideDialog objects are equal, so receivers that compare events see no
                // difference.
                this.callback.invoke(new HideDialog());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ClickClose.instance);
                return Unit.INSTANCE;
            case 6:
                // Also built fresh on each call, always with forceReload true, so each instance
                // equals any other LoadData(true).
                this.callback.invoke(new LoadData(true));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ClickQuickScroll.instance);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ClickReset.instance);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ClickApply.instance);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ClickSelectAll.instance);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ClickClear.instance);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ClickShow.instance);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(ClickHide.instance);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ClickFavorite.instance);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15, 16, 18 and 23 all send the same ClickItem instance, so a receiver
                // cannot tell which of them fired.
                this.callback.invoke(ClickItem.instance);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ClickItem.instance);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ClickShare.instance);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ClickItem.instance);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ClickRemove.instance);
                return Unit.INSTANCE;
            case 20:
                // Kind 20 sends OnShareActionExecuted through the same callback as the click
                // events.
                this.callback.invoke(OnShareActionExecuted.instance);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ClickCheckout.instance);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(ClickContinue.instance);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(ClickItem.instance);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(ClickBrand.instance);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(ClickSize.instance);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(ClickColor.instance);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(ClickOrders.instance);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ClickAddress.instance);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ClickLogout.instance);
                return Unit.INSTANCE;
        }
    }
}
