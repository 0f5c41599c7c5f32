/*
 * Function that receives an ObservableField, reads its current value and forwards that value to
 * the wrapped callback.
 */
package app.dialog;

import androidx.databinding.ObservableField;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObservableValueCallback extends Lambda implements Function1 {

    public final Function1<Object, Unit> callback;

    public ObservableValueCallback(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    // Passes the field's value on, skipping null values.
    @Override
    public Object invoke(Object o) {
        // The argument must be an ObservableField, or this cast throws ClassCastException.
        ObservableField prop = (ObservableField) o;
        Object obj = prop.get();
        if (obj != null) {
            this.callback.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
