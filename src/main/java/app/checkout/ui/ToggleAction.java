/*
 * Takes a checked Boolean and, only when enabled is false, passes the target gift card and that
 * Boolean to the callback; it returns Unit either way.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.GiftCardViewEntity;

public final class ToggleAction implements Function1 {
    /**
     * Picks a switch branch, but both branches run identical code, so every kind value behaves the
     * same.
     */
    public final int kind;
    public final Function2 callback;
    public final boolean enabled;
    public final GiftCardViewEntity target;

    public ToggleAction(boolean z, Function2 function2, GiftCardViewEntity giftCardViewEntity, int i) {
        this.kind = i;
        this.enabled = z;
        this.callback = function2;
        this.target = giftCardViewEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Boolean checked = (Boolean) obj;
        // A null argument throws NullPointerException here, before any branch runs.
        checked.booleanValue();
        switch (i) {
            case 0:
                // When enabled is true the Boolean is dropped and the callback is never called.
                if (!this.enabled) {
                    this.callback.invoke(this.target, checked);
                }
                return Unit.INSTANCE;
            default:
                if (!this.enabled) {
                    this.callback.invoke(this.target, checked);
                }
                return Unit.INSTANCE;
        }
    }
}
