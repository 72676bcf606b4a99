/*
 * Returns the symbol of an ISO 4217 currency code as shown in the default locale, or an empty
 * string for a null code.
 */
package com.ixlera.sdk.core.utils;

import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {
    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode != null) {
            Currency currency = Currency.getInstance(currencyCode);
            return currency.getSymbol(Locale.getDefault());
        } else {
            return "";
        }
    }
}
