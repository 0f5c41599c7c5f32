/*
 * Marker type for choosing a locale; UsSpec is its one shown singleton.
 */
package app.format;

public interface LocaleSpec {
    final class UsSpec implements LocaleSpec {
        public static final UsSpec INSTANCE = new UsSpec();
    }
}
