/*
 * Holds the priority flag state for one driver. UpdateInsights sets priorityObservable and calls
 * bind with the loaded driver on every successful load. bind then picks the flag drawable and
 * rebuilds the click handler.
 */
package drivers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;

import app.root.RootEventListener;
import app.root.UiEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * clickHandler stays null until bind is first called.
 */
public final class PriorityFlagViewModel {
    public Function0<Unit> clickHandler;
    public final ObservableBoolean priorityObservable = new ObservableBoolean();
    public final ObservableInt flagObservable = new ObservableInt();

    public final void bind(EngagementDriver data, RootEventListener dialogPresenter) {
        // The checked drawable is used only for the PRIORITY classification; every other value
        // gets the white one.
        flagObservable.set(data.classification == DriverCategory.PRIORITY
                ? R.drawable.ic_priority_mcp_checked
                : R.drawable.priority_mcp_white);
        // Each bind replaces the handler, which reports the category id, legacy ids and
        // classification captured from this call.
        clickHandler = () -> {
            dialogPresenter.handleEvent(new UiEvent2.ManageDriverPriority(data.categoryId, data.legacyDriver,
                    data.legacySubdriver, data.classification));
            return Unit.INSTANCE;
        };
    }
}
