/*
 * Teardown function for a property-change subscription. It first hands the observable to onRemove,
 * then detaches the ObservableChangedCallback from it.
 */
package app.dialog;

import androidx.databinding.BaseObservable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveCallbackAction extends Lambda implements Function0 {

    public final Function1<BaseObservable, Unit> onRemove;

    public final BaseObservable observable;

    public final ObservableChangedCallback changedCallback;

    public RemoveCallbackAction(Function1<BaseObservable, Unit> callback, BaseObservable observable, ObservableChangedCallback observableChangedCallback) {
        super(0);
        this.onRemove = callback;
        this.observable = observable;
        this.changedCallback = observableChangedCallback;
    }

    @Override
    public Object invoke() {
        // onRemove runs while the callback is still attached, so a change fired inside onRemove
        // still reaches that callback.
        this.onRemove.invoke(this.observable);
        this.observable.removeOnPropertyChangedCallback(this.changedCallback);
        return Unit.INSTANCE;
    }
}
