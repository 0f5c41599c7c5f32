/*
 * Decimal symbols for Locale.US when the spec is UsSpec.INSTANCE; otherwise, including a null
 * spec, they are for the default locale.
 */
package app.format;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LocaleFormatSymbols extends DecimalFormatSymbols {
    public LocaleFormatSymbols(LocaleSpec spec) {
        super(kotlin.jvm.internal.Intrinsics.areEqual(spec, LocaleSpec.UsSpec.INSTANCE) ? Locale.US : Locale.getDefault());
    }
}
