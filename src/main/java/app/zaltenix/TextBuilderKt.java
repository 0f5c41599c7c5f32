package app.zaltenix;

/**
 * Appends a string and a closing character to a builder and returns the text, as
 * SingleThreadDispatcher.toString uses it.
 */
public final class TextBuilderKt {
  public static String appendAndBuild(StringBuilder sb, String str, char c) {
    sb.append((Object) str);
    sb.append(c);
    return sb.toString();
  }
}
