/*
 * Converts dp to pixels with the system display density, and lets a Function0 act as a read-only
 * property delegate.
 */
package app.dialog;

import android.content.res.Resources;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DimensionsKt {
    public static final float dpToPx(int i10) {
        // At density 2.0, 16 dp gives 32.0 px.
        return ((float) i10) * Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float dpToPxFloat(float f10) {
        return f10 * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Ignores the property and returns whatever the getter yields on each read.
     */
    public static final Object getValue(@NotNull Function0 valueGetter, @NotNull KProperty kProperty) {
        Intrinsics.checkNotNullParameter(valueGetter, "<this>");
        Intrinsics.checkNotNullParameter(kProperty, "p");
        return valueGetter.invoke();
    }
}
