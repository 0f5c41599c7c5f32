/*
 * Appends the decimal text of a long to a string.
 */
package com.brasario.px.mobile;

public final class LongConcat {
  public static String concat(String s, long l) {
        return s + l;
    }
}
