package features;

import androidx.databinding.ObservableBoolean;

/**
 * App-side feature switches; a screen shows a feature only while its flag is enabled.
 */
public abstract class FeatureFlag {
    public final ObservableBoolean enabled;

    FeatureFlag(boolean enabled) {
        this.enabled = new ObservableBoolean(enabled);
    }

    /**
     * Managing driver priorities (the priority flag and items of the driver screen).
     */
    public static final class PriorityAdmin extends FeatureFlag {
        public static final PriorityAdmin INSTANCE = new PriorityAdmin();

        private PriorityAdmin() {
            super(true);
        }
    }
}
