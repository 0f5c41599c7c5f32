package com.jalvevel.manager.ui.comments;

import lang.Unit;

import java.lang.ref.WeakReference;

import functions.Action;
import functions.Callback;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

/**
 * Runs the refresh caller's action once a reload succeeds. The weak reference means a pending
 * reload does not keep the caller alive; if the caller has been collected, nothing runs.
 */
public final class WeakCallbackInvoker extends Lambda implements Callback {
    public final WeakReference<Action<Unit>> callbackRef;

    public WeakCallbackInvoker(WeakReference<Action<Unit>> reference) {
        super(1);
        this.callbackRef = reference;
    }

    @Override
    public Object invoke(Object value) {
        Unit it = (Unit)value;
        Intrinsics.checkNotNullParameter(it, "it");

        Action action = this.callbackRef.get();
        if (action != null) {
            action.invoke();
        }

        return Unit.INSTANCE;
    }
}
