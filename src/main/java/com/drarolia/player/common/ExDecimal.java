package com.drarolia.player.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Exact token amount over BigDecimal. One token is 10^18 wei: toWei turns a token count into
 * wei, toKlay shows a wei amount in tokens. Serializable because a gift model carries one in an
 * Intent.
 */
public class ExDecimal implements Serializable, Comparable<ExDecimal> {

    private static final int DECIMALS = 18;

    private final BigDecimal value;

    public ExDecimal(int value) {
        this(new BigDecimal(value));
    }

    public ExDecimal(String value) {
        this(new BigDecimal(value));
    }

    private ExDecimal(BigDecimal value) {
        this.value = value;
    }

    /**
     * Token count to wei, e.g. 50 becomes 50000000000000000000.
     */
    public ExDecimal toWei() {
        return new ExDecimal(value.movePointRight(DECIMALS));
    }

    public ExDecimal minus(ExDecimal other) {
        return new ExDecimal(value.subtract(other.value));
    }

    /**
     * Wei to tokens, cut (not rounded) to at most scale decimals with trailing zeros dropped;
     * grouping adds thousands commas. 1234567800000000000000 with (2, true) gives "1,234.56".
     */
    public String toKlay(int scale, boolean grouping) {
        return format(value.movePointLeft(DECIMALS), scale, grouping);
    }

    /**
     * The amount as it is, with thousands commas, e.g. 100000 gives "100,000".
     */
    public String toCurrency() {
        return format(value, DECIMALS, true);
    }

    @Override
    public int compareTo(ExDecimal other) {
        return value.compareTo(other.value);
    }

    /**
     * Plain digits without exponent, the form the server takes.
     */
    @Override
    public String toString() {
        return value.toPlainString();
    }

    private static String format(BigDecimal amount, int scale, boolean grouping) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMaximumFractionDigits(scale);
        format.setRoundingMode(RoundingMode.DOWN);
        format.setGroupingUsed(grouping);
        return format.format(amount);
    }
}
