package app.payment2;

import checkout2.CheckoutResponse;
import app.ui.util.SharedComponents;

/**
 * Contract for a payment UI state with a checkout response and a success flag.
 */
public abstract class PaymentUiStateBase extends SharedComponents {
    public abstract CheckoutResponse uiState();

    public abstract boolean isSuccessful();
}
