/*
 * Runs a callback held through a WeakReference, so holding this wrapper does not keep the callback
 * alive. Once the callback has been collected, invoke does nothing and still returns Unit.
 */
package com.jalvevel.manager.ui.overview;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverviewWeakCallback extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference<Function0<Unit>> reference;

    public OverviewWeakCallback(WeakReference<Function0<Unit>> weakReference) {
        super(0);
        this.reference = weakReference;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> callback = this.reference.get();
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
