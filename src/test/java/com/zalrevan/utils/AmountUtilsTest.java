/*
 * Checks AmountUtils' conversions between whole fen and yuan strings with two decimals, covering
 * half-up rounding, negative values, text input, and surrounding spaces, currency signs and
 * thousands commas.
 */
package com.zalrevan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Fen (server) and yuan (screen) conversions the wallet screens rest on. */
public class AmountUtilsTest {

    @Test
    public void fenToYuanKeepsTwoDecimalsRoundingHalfUp() {
        assertEquals("123.45", AmountUtils.changeF2Y(12345L));
        assertEquals("0.05", AmountUtils.changeF2Y(5L));
        assertEquals("0.00", AmountUtils.changeF2Y(0L));
        assertEquals("-1.50", AmountUtils.changeF2Y(-150L));
        assertEquals("123.45", AmountUtils.changeF2Y("12345.0"));
        // 0.5 fen is 0.005 yuan, which rounds half up to 0.01.
        assertEquals("0.01", AmountUtils.changeF2Y("0.5"));
    }

    @Test
    public void yuanToFenRoundsHalfUpAndDropsSignsAndCommas() {
        assertEquals("1000", AmountUtils.changeY2F("10"));
        // 0.015 yuan is 1.5 fen, which rounds up to 2; 0.014999 yuan is 1.4999 fen, which rounds
        // down to 1.
        assertEquals("2", AmountUtils.changeY2F("0.015"));
        assertEquals("1", AmountUtils.changeY2F("0.014999"));
        assertEquals("30000", AmountUtils.change2F("300"));
        assertEquals("1250", AmountUtils.change2F(" 12.5 "));
        // Once the currency sign and the comma are dropped, 1000.5 yuan becomes 100050 fen.
        assertEquals("100050", AmountUtils.change2F("￥1,000.5"));
        assertEquals("99", AmountUtils.change2F("¥0.99"));
    }

    @Test(expected = NumberFormatException.class)
    public void textThatIsNoNumberThrows() {
        // Text that has no number in it is not treated as zero.
        AmountUtils.change2F("其他");
    }
}
