/*
 * Re-exports the two FilterSelection singletons as FilterEvent.Apply.INSTANCE and
 * FilterEvent.Reset.INSTANCE; private constructors keep both holder classes from being built.
 */
package app.analytics;

import app.analytics.selection.FilterSelection;

/**
 * The comments filter's reset and apply buttons: the FilterSelection events.
 */
public final class FilterEvent {
    private FilterEvent() {
    }

    public static final class Apply {
        private Apply() {
        }

        public static final FilterSelection.ApplySelection INSTANCE = FilterSelection.ApplySelection.INSTANCE;
    }

    public static final class Reset {
        private Reset() {
        }

        public static final FilterSelection.ResetSelection INSTANCE = FilterSelection.ResetSelection.INSTANCE;
    }
}
