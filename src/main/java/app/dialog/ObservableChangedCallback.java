/*
 * Databinding property-change callback that runs whatever function the shared reference holds at
 * the moment of each change.
 */
package app.dialog;

import androidx.databinding.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ObservableChangedCallback extends Observable.OnPropertyChangedCallback {

    public final Ref.ObjectRef<Function0<Unit>> callbackRef;

    public ObservableChangedCallback(Ref.ObjectRef<Function0<Unit>> objectRef) {
        this.callbackRef = objectRef;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Reading element on every call lets the holder swap the function without re-registering
        // this callback.
        this.callbackRef.element.invoke();
    }
}
