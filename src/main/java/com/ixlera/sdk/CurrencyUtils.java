package com.ixlera.sdk;

import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {
    /**
     * Converts a currency code to its symbol, localized for the device's default locale.
     *
     * @param currencyCode formatted string describing currency code.
     * @return formatted currency symbol, or empty string, if currencyCode param is null.
     */
    public static String getSymbol(String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for codes that are not ISO 4217;
        // only null gives an empty string.
        return currencyCode != null ? Currency.getInstance(currencyCode).getSymbol(Locale.getDefault()) : "";
    }
}
