/*
 * unescape walks the string once, copying characters and turning each valid percent escape into a
 * single char. isHex checks bounds and digits before any parse, so no escape can read past the end
 * or throw.
 */
package com.quanoto.android.common.utils;

/**
 * Text helpers.
 */
public class Utils {

    /**
     * Undoes JavaScript's escape(): "%uXXXX" and "%XX" become their characters, everything else
     * is kept. Null stays null.
     */
    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            // %u0041 and %41 both give 'A'. The %u form is tried first, so a too-short %u12 at the
            // end falls to the two-digit test, fails it on 'u', and the % is kept.
            if (c == '%' && i + 1 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
                out.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                i += 6;
            } else if (c == '%' && isHex(src, i + 1, 2)) {
                out.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String s, int start, int count) {
        if (start + count > s.length()) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
