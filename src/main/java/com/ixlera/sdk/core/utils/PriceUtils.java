/*
 * Reformats a numeric string as a grouped number with caller-chosen decimal and grouping
 * separators, starting from the US number pattern.
 */
package com.ixlera.sdk.core.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class PriceUtils {

    public static String formatPrice(String price, char decimalSeparator, char groupSeparator){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(groupSeparator);
        symbols.setDecimalSeparator(decimalSeparator);
        formatter.setDecimalFormatSymbols(symbols);

        // With ',' as decimal and '.' as group separator, "1234567.5" gives "1.234.567,5"; the US
        // pattern keeps at most three decimals, and non-numeric input throws NumberFormatException
        // from parseDouble.
        return formatter.format(Double.parseDouble(price));
    }
}
