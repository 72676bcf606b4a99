package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.checkout.state.PaymentMethodViewEntity;
import app.checkout.state.UiState;

/**
 * Recomposition lambda for the payment method section; field names do not match contents, since
 * updatedFlags holds the entity and width holds the flags.
 */
public final class PanelContent implements Function2 {
    public final UiState model;
    public final Function0 onDismiss;
    public final boolean state;
    public final PaymentMethodViewEntity updatedFlags;
    public final boolean visible;
    public final int width;

    public PanelContent(PaymentMethodViewEntity paymentMethodViewEntity, boolean state, UiState model, boolean visible, Function0 onDismiss, int changed) {
        this.updatedFlags = paymentMethodViewEntity;
        this.state = state;
        this.model = model;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.width = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured flags held in width before they are recomputed.
        int iF = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        PaymentMethodSectionKt.PaymentMethodSection(this.updatedFlags, this.state, this.model, this.visible, this.onDismiss, composer, iF);
        return Unit.INSTANCE;
    }
}
