/*
 * Formats amounts using each currency's decimal separator, grouping separator and fraction-digit
 * limit, and caches one DecimalFormat per currency.
 */
package app.helpers;

import androidx.collection.SparseArrayCompat;

import app.model.Currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberFormatter {

    /**
     * Keyed by the currency's hashCode; entries are never removed once added.
     */
    private static final SparseArrayCompat<DecimalFormat> formatCache = new SparseArrayCompat<>();

    public static String format(Currency currencyModel, double amount) {
        // A null currency yields null rather than a formatted string.
        if (currencyModel == null) {
            return null;
        }
        DecimalFormat df = formatCache.get(currencyModel.hashCode());
        if (df == null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // An empty separator leaves the default-locale symbol in place. Only the first
            // character of a longer separator is used.
            if (currencyModel.decimalSeparator.length() > 0) {
                symbols.setDecimalSeparator(currencyModel.decimalSeparator.charAt(0));
            }
            if (currencyModel.groupSeparator.length() > 0) {
                symbols.setGroupingSeparator(currencyModel.groupSeparator.charAt(0));
            }

            df = new DecimalFormat();
            df.setDecimalFormatSymbols(symbols);
            df.setMaximumFractionDigits(currencyModel.fractionDigits);
            formatCache.put(currencyModel.hashCode(), df);
        }

        return df.format(amount);
    }
}
