/*
 * Binds an offer view entity, two boolean flags and an action callback into a Compose content
 * function that draws either the offer body or its buttons. The variant fixed at construction
 * picks the target, and both targets receive the same four values in the same order, so one set of
 * captured state can back either part of the offer screen. The incoming changed integer is only
 * type-checked, and each call returns Unit.INSTANCE.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    /**
     * 0 draws OfferContent; any other value draws OfferButtons.
     */
    public final int variant;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * Passed through to either drawing function; this class never calls it itself.
     */
    public final Function1 onAction;
    public final GoldMembershipOfferViewEntity state;

    public StateLambda(GoldMembershipOfferViewEntity goldMembershipOfferViewEntity, boolean primaryFlag, boolean secondaryFlag, Function1 onAction, int flags, int variant) {
        this.variant = variant;
        this.state = goldMembershipOfferViewEntity;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Throws ClassCastException when the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // The changed flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1) for this call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GoldMembershipOfferViewEntity goldMembershipOfferViewEntity = this.state;
                GoldMembershipOfferScreenKtKt.OfferContent(goldMembershipOfferViewEntity, this.primaryFlag, this.secondaryFlag, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GoldMembershipOfferViewEntity goldMembershipOfferViewEntity = this.state;
                GoldMembershipOfferScreenKtKt.OfferButtons(goldMembershipOfferViewEntity, this.primaryFlag, this.secondaryFlag, this.onAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
