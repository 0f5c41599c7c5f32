package drivers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;

import app.presenter.DialogPresenter;
import app.root.UiEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * onPriorityClick stays null until bind is first called.
 */
public final class PriorityFlagViewModel {
    public Function0<Unit> onPriorityClick;
    public final ObservableBoolean priorityObservable = new ObservableBoolean();
    public final ObservableInt flagObservable = new ObservableInt();

    public final void bind(EngagementDriver data, DialogPresenter dialogPresenter) {
        // Checked icon for PRIORITY drivers, white icon otherwise. The value is a drawable
        // resource id.
        flagObservable.set(data.category == DriverCategory.PRIORITY
                ? R.drawable.ic_priority_mcp_checked
                : R.drawable.priority_mcp_white);
        // Each bind replaces the handler. A click reports the driver captured at the latest bind.
        onPriorityClick = () -> {
            dialogPresenter.handleEvent(new UiEvent2.ManageDriverPriority(data.dimensionId, data.name,
                    data.subDriverName, data.category));
            return Unit.INSTANCE;
        };
    }
}
