/*
 * Result of a card payment that holds its card data. It answers the CartUiUtils hooks with fixed
 * values: no label, and dismissible because successful is fixed to true.
 */
package com.valvotra.modivoapp.feature.checkout.summary.model;

import app.ui.apperror.CartUiUtils;
import com.valvotra.thesign.resources.Label;
import com.valvotra.thesign.resources.LabelDefaults;

public final class CardPaymentResult extends CartUiUtils {
    public final PaymentExtraData.CardData cardData;
    public final boolean successful = true;

    public CardPaymentResult(PaymentExtraData.CardData cardData) {
        this.cardData = cardData;
    }

    @Override 
    public boolean equals(Object other) {
        // Equality rests only on cardData, as successful never varies; a null cardData throws
        // NullPointerException here.
        return (this == other) || ((other) instanceof CardPaymentResult) && this.cardData.equals(((CardPaymentResult)other).cardData);
    }

    @Override 
    public Label getLabel() {
        return null;
    }
    @Override
    public int hashCode() {
        // Matches equals by hashing only cardData, times 31; for example, a card-data hash of 2
        // gives 62, and larger values wrap on int overflow.
        return this.cardData.hashCode() * 31;
    }

    @Override
    public boolean isDismissible() {
        return this.successful;
    }

    @Override 
    public String toString() {
        // Prints errorMessage as the fixed text null, since the class keeps no such field.
        return "CardPaymentResult(cardData=" + this.cardData + ", errorMessage=null)";
    }

    static {
        LabelDefaults defaults = Label.Companion;
    }
}
