package text;

import java.text.DecimalFormat;
import java.text.ParseException;

public class SizeFormatter {

    /**
     * The size (a number in the default locale, e.g. "12.5") with two decimals, e.g. "12.50",
     * in a builder for the caller to append its unit text to. Text that is no number is kept as is.
     */
    public static StringBuilder format(String size) {
        DecimalFormat format = new DecimalFormat("0.00");
        try {
            return new StringBuilder(format.format(format.parse(size)));
        } catch (ParseException e) {
            return new StringBuilder(size);
        }
    }
}
