/*
 * Zero-argument action that sends one event through callback. Mode depends on the constructor's
 * parameter order: (state, callback) gives mode 0 and (callback, state) gives mode 1. Both
 * branches read state.getValue() each time they are invoked, not when the action is built, so they
 * see its latest value.
 */
package feature.payment.card;

import android.view.View;

import androidx.compose.runtime.f1_2;

import checkout.paymentcard.PaymentCardEvent;
import checkout.paymentcard.TokenizeCardEvent;

import com.payu.android.front.sdk.payment_add_card_module.service.CardServiceTokenizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardTokenAction implements Function0 {
    // 0: clear focus and send the card event; 1: send a tokenize event for the current tokenizer
    public final int mode;
    public final Function1 callback;
    public final f1_2 state;

    public CardTokenAction(f1_2 mutableState, Function1 function1) {
        this.mode = 0;
        this.state = mutableState;
        this.callback = function1;
    }

    public CardTokenAction(Function1 function1, f1_2 mutableState) {
        this.mode = 1;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    // The value is cast to View. When it is null, clearFocus is skipped but
                    // PaymentCardEvent.INSTANCE is still sent.
                    View view = (View) this.state.getValue();
                    if (view != null) {
                        view.clearFocus();
                    }
                    this.callback.invoke(PaymentCardEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Whatever state holds is cast to CardServiceTokenizer and wrapped. A null
                    // passes through into the event, while a value of another type throws
                    // ClassCastException before callback runs.
                    TokenizeCardEvent event = new TokenizeCardEvent((CardServiceTokenizer) this.state.getValue());
                    this.callback.invoke(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
