/*
 * Compose content lambda that renders one AddressFormScreenKt section from its stored model, theme
 * and onAction: kind 0 selects FirstPurchasesSection and any other kind selects
 * DeliveryAddressSection, each given the composer and the stored flags.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import addressform.AddressFormComponentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import payment.PaymentModel;

public final class ComposableActionLambda implements Function2 {

    public final int kind;
    public final PaymentModel model;
    public final AddressFormComponentState theme;
    public final Function1 onAction;
    public final int flags;

    public ComposableActionLambda(PaymentModel model, AddressFormComponentState theme, Function1 onAction, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.theme = theme;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int newFlags;
        switch (kind) {
            case 0:
                // Bit 0 is forced on before c0_2.F processes the stored flags, so flags 6 becomes
                // 7; the default branch does the same.
                newFlags = c0_2.F(flags | 1);
                AddressFormScreenKt.FirstPurchasesSection(model, theme, onAction, composer, newFlags);
                return Unit.INSTANCE;
            default:
                newFlags = c0_2.F(flags | 1);
                AddressFormScreenKt.DeliveryAddressSection(model, theme, onAction, composer, newFlags);
                return Unit.INSTANCE;
        }
    }
}
