/*
 * Wraps a Price as a Compose content function taking a Composer and an Integer, drawing one of
 * three price displays picked by a variant fixed at construction. Each invoke renders the stored
 * price through the chosen function and returns Unit.INSTANCE.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.visibility.EditGiftCardComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.money.Price;

public final class ItemLambda implements Function2 {
    /**
     * 0 selects MembershipPrice, 1 selects CoveredAmount, and any other value, negatives included,
     * selects RemainingAmount.
     */
    public final int variant;
    public final Price price;

    public ItemLambda(Price price, int flags, int variant) {
        this.variant = variant;
        this.price = price;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Throws ClassCastException if the first argument is not a Composer; the next line throws
        // likewise when the second argument is null or not an Integer, so a bad call fails before
        // anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // Each case passes the fixed changed value RecomposeScopeImplKt.updateChangedFlags(1).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GoldMembershipOfferScreenKtKt.MembershipPrice(this.price, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EditGiftCardComponentsKt.CoveredAmount(this.price, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EditGiftCardComponentsKt.RemainingAmount(this.price, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
