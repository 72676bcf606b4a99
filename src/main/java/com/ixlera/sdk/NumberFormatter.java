/*
 * Parses the string as a double and formats it with a US-locale number pattern whose grouping and
 * decimal symbols are replaced by the given characters, so "1234567.891" with ',' and '.' yields
 * "1.234.567,891".
 */
package com.ixlera.sdk;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {
    public static String formatNumber(String input, char decimalSeparator, char
            thousandSeparator)
    {
        // Non-numeric input throws NumberFormatException here.
        double doubleValue = Double.parseDouble(input);

        DecimalFormat dF = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = dF.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(thousandSeparator);
        symbols.setDecimalSeparator(decimalSeparator);
        dF.setDecimalFormatSymbols(symbols);

        return dF.format(doubleValue);
    }
}
