package com.zalrevan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money conversions between fen (分, what the server stores) and yuan (元, what the user reads and
 * types). Exact decimal arithmetic; results round half up. A text that is no number throws
 * NumberFormatException.
 */
public class AmountUtils {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private AmountUtils() {
    }

    /**
     * 分转元, e.g. 12345 gives "123.45", 5 gives "0.05".
     */
    public static String changeF2Y(Long amount) {
        return BigDecimal.valueOf(amount).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转元 for a text amount, e.g. "12345" or "12345.0" gives "123.45".
     */
    public static String changeF2Y(String amount) {
        return new BigDecimal(amount.trim()).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 元转分, e.g. "10" gives "1000", "0.015" gives "2".
     */
    public static String changeY2F(String amount) {
        return new BigDecimal(amount.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 元转分 for a typed or shown amount: a leading ￥/¥/$ sign, thousands commas and blanks are
     * dropped first, e.g. "￥1,000.5" gives "100050".
     */
    public static String change2F(String amount) {
        String plain = amount.replace("￥", "").replace("¥", "").replace("$", "")
                .replace(",", "").trim();
        return changeY2F(plain);
    }
}
