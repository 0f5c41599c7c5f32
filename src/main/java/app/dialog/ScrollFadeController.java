/*
 * Holds observable alpha and scale values, both starting at 1, which onScroll recomputes from a
 * scroll offset and range.
 */
package app.dialog;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollFadeController {

    public final ObservableFloat scale = new ObservableFloat(1.0f);

    public final ObservableFloat alpha = new ObservableFloat(1.0f);

    public static final Companion Companion = new Companion(null);

    public ScrollFadeController() {
        new ObservableField<>();
    }

    // Derives alpha and scale from the scroll offset relative to the scroll range.
    public final void onScroll(int range, int offset) {
        // Example: with range 200, offset -100 gives progress 0.5, alpha 0.5 and scale 0.875.
        // Offset -200 gives alpha 1 and scale 0.75, and offset 0 gives alpha 0 and scale 1. Range
        // must be nonzero.
        float progress = (float) (offset + range) / range;
        this.alpha.set(1.0f - progress);
        this.scale.set(progress * 0.25f + 0.75f);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
