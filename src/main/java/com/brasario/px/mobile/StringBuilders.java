/*
 * Appends two strings, joined by one separator character, to a builder.
 */
package com.brasario.px.mobile;

public final class StringBuilders {

  public static void appendSeparated(StringBuilder sb, String s, char separator, String s1) {
        sb.append(s).append(separator).append(s1);
    }

}
