/*
 * Pairs an amount with the currency code that java.util.Currency reports at construction; both
 * fields are final, so the pair is fixed once built.
 */
package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Currency;

public final class UnitPrice implements Serializable {

    @SerializedName("amount")
    private final Float amount;

    @SerializedName("currency")
    private final String currency;

    public UnitPrice(float amount, Currency currency) {
        this.amount = amount;
        this.currency = currency.getCurrencyCode();
    }
}
