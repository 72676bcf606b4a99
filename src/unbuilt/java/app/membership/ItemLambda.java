package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.visibility.EditGiftCardComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pricing.Price;

/**
 * Composable lambda that renders one price row. Variant 0 is the membership price, 1 the covered
 * amount, and any other value the remaining amount.
 */
public final class ItemLambda implements Function2 {
    public final int variant;
    public final Price price;

    /**
     * The flags parameter is not kept.
     */
    public ItemLambda(Price price, int flags, int variant) {
        this.variant = variant;
        this.price = price;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // Each case passes the fixed changed value c0_2.F(1).
                int changedFlags = c0_2.F(1);
                GoldMembershipOfferScreenKt.MembershipPrice(this.price, composer, changedFlags);
                return Unit.a;
            }
            case 1: {
                int changedFlags = c0_2.F(1);
                EditGiftCardComponents.CoveredAmountRow(this.price, composer, changedFlags);
                return Unit.a;
            }
            // Any variant other than 0 and 1 lands here, including negative values.
            default: {
                int changedFlags = c0_2.F(1);
                EditGiftCardComponents.RemainingAmountRow(this.price, composer, changedFlags);
                return Unit.a;
            }
        }
    }
}
