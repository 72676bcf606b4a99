/*
 * Compose lambda taking a composer and an Integer, whose behaviour is picked by mode, which
 * depends on which constructor built it. Mode 0 draws PaymentCardFields bound to enabled and
 * onChange, then an ActionButtonHost built from theme and a remembered click handler wrapping
 * onChange. Any other mode passes the whole call on to PaymentCardContent with the same three
 * values. The second argument is cast to Integer before the switch, so a value of another type
 * fails in both modes.
 */
package feature.payment.card;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v_2;

import app.productlisting.multiselect.ClickLambda;

import components.ActionButtonHost;
import components.SnackbarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardFormComposable implements Function2 {
    // 0: renders the form content; 1: restarts the whole composable
    public final int mode;
    public final boolean enabled;
    public final Function1 onChange;
    public final SnackbarState theme;

    public CardFormComposable(boolean enabled2, Function1 function1, SnackbarState snackbarState) {
        this.mode = 0;
        this.enabled = enabled2;
        this.onChange = function1;
        this.theme = snackbarState;
    }

    public CardFormComposable(boolean enabled2, SnackbarState snackbarState, Function1 function1, int flags) {
        this.mode = 1;
        this.enabled = enabled2;
        this.theme = snackbarState;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        o_2 composer = (o_2) obj;
        Integer integer = (Integer) obj2;
        switch (mode) {
            case 0:
                {
                    int intValue = integer;
                    // The two low bits decide the inputs to impl.O. For example, 2 gives active
                    // false and flag 0, while 3 gives active true and flag 1.
                    boolean active = (intValue & 3) != 2;
                    int flag = intValue & 1;
                    v_2 impl = (v_2) composer;
                    // When impl.O returns false, nothing is drawn and impl.R() runs instead.
                    if (impl.O(flag, active)) {
                        Function1 onChange = this.onChange;
                        PaymentCardScreenKt.PaymentCardFields(0, impl, onChange, this.enabled);
                        boolean changed = impl.g(onChange);
                        Object remembered = impl.L();
                        // A new ClickLambda is built and passed to impl.i0 only when
                        // impl.g(onChange) is true or impl.L() returned n_2.a. Otherwise the
                        // earlier handler is reused.
                        if (changed || remembered == n_2.a) {
                            remembered = new ClickLambda(15, onChange);
                            impl.i0(remembered);
                        }
                        Function0 function = (Function0) remembered;
                        ActionButtonHost.Content(this.theme, function, null, null, null, impl, 8, 28);
                    } else {
                        impl.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this mode the incoming Integer is not read; c0_2.F(65) is passed as the
                    // flags argument instead.
                    int flags = c0_2.F(65);
                    PaymentCardScreenKt.PaymentCardContent(this.enabled, this.theme, this.onChange, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
