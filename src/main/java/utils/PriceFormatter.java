package utils;

import java.text.NumberFormat;
import java.util.Currency;

/** Writes prices in the reader's locale, with the currency's symbol. */
public final class PriceFormatter {

    public String formatPrice(float price, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (currencyCode != null) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        return format.format(price);
    }
}
