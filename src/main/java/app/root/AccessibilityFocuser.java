/*
 * Kotlin Function1 singleton that takes a View, marks it important for accessibility, sends a
 * focused accessibility event for it, requests input focus and returns Unit. INSTANCE lets callers
 * share one stateless object instead of allocating a new one.
 */
package app.root;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Utility function that changes a provided view's accessibility behaviour.
 */
public final class AccessibilityFocuser extends Lambda implements Function1 {

    public static final AccessibilityFocuser INSTANCE = new AccessibilityFocuser();

    public AccessibilityFocuser() {
        super(1);
    }

    @Override
    public Object invoke(Object v1) {
        View view = (View) v1;
        // A null argument throws from checkNotNullParameter before any view call runs.
        Intrinsics.checkNotNullParameter(view, "view");
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.requestFocus();

        return Unit.INSTANCE;
    }
}
