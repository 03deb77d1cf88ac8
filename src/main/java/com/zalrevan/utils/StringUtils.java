package com.zalrevan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for display.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * A number with two decimals, rounded half up, e.g. a distance of 2.5 km gives "2.50".
     */
    public static String BigDec(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
