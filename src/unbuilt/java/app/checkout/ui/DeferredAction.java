/*
 * Deferred callback with behaviour chosen by $r8$classId. Ids 0 and 1 pass the gift-card target to
 * callback, but only when enabled is false. Any other id, such as the 2 set by the ButtonColors
 * constructor, calls callback with the negation of enabled unless target is a
 * DisabledButtonColors. Every branch returns Unit.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.GiftCardViewEntity;

import p60.ButtonColors;

import buttonstyles.DisabledButtonColors;

public final class DeferredAction implements Function0 {
    public final int $r8$classId;
    public final Function1 callback;
    public final boolean enabled;
    public final Object target;

    /**
     * Always uses id 2, so this form reaches the default branch in invoke.
     */
    public DeferredAction(ButtonColors buttonColors, Function1 function1, boolean z) {
        this.$r8$classId = 2;
        this.target = buttonColors;
        this.callback = function1;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                GiftCardViewEntity giftCardViewEntity = (GiftCardViewEntity) this.target;
                // When enabled is true nothing happens; cases 0 and 1 are otherwise identical.
                if (!this.enabled) {
                    this.callback.invoke(giftCardViewEntity);
                }
                return Unit.INSTANCE;
            case 1:
                GiftCardViewEntity giftCardViewEntity2 = (GiftCardViewEntity) this.target;
                if (!this.enabled) {
                    this.callback.invoke(giftCardViewEntity2);
                }
                return Unit.INSTANCE;
            default:
                ButtonColors buttonColors = (ButtonColors) this.target;
                // Example: enabled true with non-disabled colours calls callback(false);
                // DisabledButtonColors skips the call entirely.
                if (!(buttonColors instanceof DisabledButtonColors)) {
                    this.callback.invoke(Boolean.valueOf(!this.enabled));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * i must be 0 or 1; any other id sends a GiftCardViewEntity into the default branch, whose
     * ButtonColors cast throws ClassCastException.
     */
    public DeferredAction(boolean z, Function1 function1, GiftCardViewEntity giftCardViewEntity, int i) {
        this.$r8$classId = i;
        this.enabled = z;
        this.callback = function1;
        this.target = giftCardViewEntity;
    }
}
