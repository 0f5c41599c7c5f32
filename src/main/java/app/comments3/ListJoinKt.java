/*
 * Appends a list's string form and a closing character to a builder, then returns the whole text.
 */
package app.comments3;

import java.util.List;

public final class ListJoinKt {
   public static String join(StringBuilder builder, List list, char suffix) {
      builder.append((Object)list);
      builder.append(suffix);
      return builder.toString();
   }
}
