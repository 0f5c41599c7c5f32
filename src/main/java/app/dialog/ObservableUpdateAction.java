/*
 * Function that maps each incoming value and stores the result in an ObservableFieldAdapter. It
 * can optionally force a change notification afterwards.
 */
package app.dialog;

import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObservableUpdateAction extends Lambda implements Function1 {

    public final Function1<Object, Object> mapper;

    public final boolean forceNotify;

    public final ObservableFieldAdapter<Object, Object> adapter;

    public ObservableUpdateAction(Function1<Object, Object> callback, boolean z3, ObservableFieldAdapter<Object, Object> observableFieldAdapter) {
        super(1);
        this.mapper = callback;
        // Fixed at construction, so the same choice applies to every invoke.
        this.forceNotify = z3;
        this.adapter = observableFieldAdapter;
    }

    // When forced, observers are notified even if the mapped value did not change.
    @Override
    public Object invoke(Object it) {
        // The mapper's result, not the raw input, is what reaches the adapter.
        Object invoke = this.mapper.invoke(it);
        if (this.forceNotify) {
            ObservableFieldAdapter<Object, Object> observableFieldAdapter = this.adapter;
            observableFieldAdapter.set(invoke);
            // notifyChange comes after set, so observers read the newly stored value.
            observableFieldAdapter.notifyChange();
        } else {
            this.adapter.set(invoke);
        }
        return Unit.INSTANCE;
    }
}
