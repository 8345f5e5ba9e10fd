/*
 * Hands out patterns as strings; callers compile or match them themselves.
 */
package com.quanoto.redhat.utils;

/**
 * Input rules as regular expressions.
 */
public class ValidateUtil {

    /**
     * An amount being typed: digits without a leading zero (or a single 0), then optionally a
     * point and at most two decimals, e.g. "0", "12.", "12.5", "12.50".
     */
    public static String isMoneyRegex() {
        // "012", "1.234" and the empty string all fail.
        return "^(0|[1-9]\\d*)(\\.\\d{0,2})?$";
    }
}
