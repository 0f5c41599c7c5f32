/*
 * Dialog view model that, on a ShowAppDeprecatedDialog event, keeps that event's update callback
 * so the dialog's update button can run it later.
 */
package app.deprecated;

import android.app.Application;

import app.dialog.BaseDialogViewModel;
import app.root.UiEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterDialogViewModel extends BaseDialogViewModel {
    public Function0<Unit> onDialogSelected;

    public FilterDialogViewModel(Application app) {
        super(app);
    }

    @Override
    public void handleEvent(Object event) {
        // Any other event type fails here with ClassCastException.
        final UiEvent2.ShowAppDeprecatedDialog eventType = (UiEvent2.ShowAppDeprecatedDialog) event;

        onDialogSelected = eventType.onUpdateCallback;
    }

    /** What the update button does (opens the store page). */
    public Function0<Unit> getOnUpdateCallback() {
        return onDialogSelected;
    }
}
