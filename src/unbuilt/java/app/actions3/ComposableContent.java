/*
 * Composable content callback that stores every argument needed by CartContent and replays that
 * call when invoked with a Composer and an int. The same cart UI, with its badge settings and five
 * callbacks, can therefore be re-run with the values captured at construction.
 */
package app.actions3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.cart4.StoreCart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final StoreCart viewModel;
    public final int flags;
    public final int changedFlags;
    public final boolean showBadge;
    public final boolean enabled;
    public final Integer badgeCount;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onAddClick;
    public final Function1 onRemoveClick;
    public final Function0 onCheckout;

    public ComposableContent(StoreCart viewModel, int flags, int changedFlags, boolean showBadge, boolean enabled, Integer badgeCount, Function1 onClick, Function1 onLongClick, Function1 onAddClick, Function1 onRemoveClick, Function0 onCheckout, int changed) {
        this.viewModel = viewModel;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.badgeCount = badgeCount;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAddClick = onAddClick;
        this.onRemoveClick = onRemoveClick;
        this.onCheckout = onCheckout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast to Integer and its value is not used; the flag value
        // handed to CartContent is derived from the constant 1 on every call.
        int updatedFlags = c0_2.F(1);
        // Arguments are passed in constructor order, so the composable sees the same viewModel,
        // flags, badge state and callbacks on each invocation; only the Composer comes from the
        // caller.
        CartComposablesKt.CartContent(this.viewModel, this.flags, this.changedFlags, this.showBadge, this.enabled, this.badgeCount, this.onClick, this.onLongClick, this.onAddClick, this.onRemoveClick, this.onCheckout, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
