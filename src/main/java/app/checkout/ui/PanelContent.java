/*
 * Holds the arguments of one PaymentMethodSection call and replays it when invoked with a
 * Composer. The payment method, edit flag, UI state, user-section visibility and open callback go
 * back in the same order. The flags come from the captured changed mask, not from the Integer
 * passed to invoke.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.checkout.state.PaymentMethodViewEntity;
import app.checkout.state.UiState;

/**
 * Recomposition lambda for the payment method section.
 */
public final class PanelContent implements Function2 {
    public final UiState model;
    public final Function0 openPaymentMethods;
    public final boolean canEdit;
    public final PaymentMethodViewEntity paymentMethod;
    public final boolean userSectionVisible;
    /**
     * Mask captured from the original call; invoke ORs in 1 first, so a captured 0b0110 reaches
     * updateChangedFlags as 0b0111.
     */
    public final int changed;

    public PanelContent(PaymentMethodViewEntity paymentMethod, boolean canEdit, UiState model, boolean userSectionVisible, Function0 openPaymentMethods, int changed) {
        this.paymentMethod = paymentMethod;
        this.canEdit = canEdit;
        this.model = model;
        this.userSectionVisible = userSectionVisible;
        this.openPaymentMethods = openPaymentMethods;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument fails here with ClassCastException; the Integer argument
        // is unboxed below and then dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured flags before they are recomputed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Each call builds the section anew from the same captured values, so changes to the
        // fields' objects show up but the references themselves never change.
        PaymentMethodSectionKt.PaymentMethodSection(this.paymentMethod, this.canEdit, this.model, this.userSectionVisible, this.openPaymentMethods, composer, flags);
        return Unit.INSTANCE;
    }
}
