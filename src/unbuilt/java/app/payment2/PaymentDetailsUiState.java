package app.payment2;

import checkout2.CheckoutResponse;
import checkout2.NewOrderResponse;
import app.ui.util.SharedComponents;

/**
 * Contract for a payment UI state that also exposes the new order details.
 */
public abstract class PaymentDetailsUiState extends SharedComponents {
    public abstract CheckoutResponse uiState();

    public abstract NewOrderResponse details();
}
