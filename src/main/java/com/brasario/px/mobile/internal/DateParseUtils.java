/*
 * Holds the low-level pieces that AppUtils uses to format and parse RFC 3339 text: a shared GMT
 * zone, a digit-range parser, zero padding, and a bounds-checked character test that returns false
 * past the end of the string.
 */
package com.brasario.px.mobile.internal;

import java.util.TimeZone;

public final class DateParseUtils {

    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");

    /**
     * Accumulates negatively, as Integer.parseInt does. An empty range returns 0, and an invalid
     * range or a non-digit throws NumberFormatException.
     */
    public static int parseInt(String text, int from, int to) throws NumberFormatException {
        if (from < 0 || to > text.length() || from > to) {
            throw new NumberFormatException(text);
        }

        int result = 0;
        int index = from;
        if (index < to) {
            int digit = Character.digit(text.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + text.substring(from, to));
            }
            result = -digit;
        }

        while (index < to) {
            int digit = Character.digit(text.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + text.substring(from, to));
            }
            result *= 10;
            result -= digit;
        }

        return -result;
    }

    public static void appendZeroPadded(StringBuilder sb, int value, int length) {
        String integerStr = Integer.toString(value);
        for (int i = length - integerStr.length(); i > 0; i--) {
            sb.append('0');
        }
        sb.append(integerStr);
    }

    public static boolean charMatchesAt(String str, int pos, char chr) {
        return pos < str.length() && str.charAt(pos) == chr;
    }
}
