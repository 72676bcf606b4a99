/*
 * Compose lambda that renders payment-method UI with a stored screen state and two callbacks. The
 * kind field, fixed at construction, picks the path. Kind 0 and any value other than 0 or 1 call
 * the content or bottom-sheet composable, passing updated flags computed from 1. Kind 1 reads the
 * Integer change flags and lets the composer decide whether to draw the content or skip the group.
 */
package app.compose3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.theme6.PaymentMethodsScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final PaymentMethodsScreenState theme;
    public final Function1 onAction;
    public final Function0 onDismiss;

    /**
     * Stores kind as 1; the delegated constructor keeps only its last int argument.
     */
    public ThemedContentLambda(PaymentMethodsScreenState paymentMethodsScreenState, Function1 function1, Function0 function0) {
        this(paymentMethodsScreenState, function1, function0, 0, 1);
    }

    /**
     * The first int argument is not stored, and i2 becomes kind.
     */
    public ThemedContentLambda(PaymentMethodsScreenState paymentMethodsScreenState, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.theme = paymentMethodsScreenState;
        this.onAction = function1;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                PaymentMethodsScreenKt.PaymentMethodsContent(this.theme, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                int intValue = num.intValue();
                // z is false only when the low two bits equal 2 (for example 2 or 6); bit 0 is
                // passed separately to shouldExecute.
                boolean z = (intValue & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    PaymentMethodsScreenKt.PaymentMethodsContent(this.theme, this.onAction, this.onDismiss, composerImpl, 0);
                } else {
                    // When shouldExecute returns false, the group is skipped without calling
                    // PaymentMethodsContent.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PaymentMethodsScreenKt.PaymentMethodsBottomSheet(this.theme, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
