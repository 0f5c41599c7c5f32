/*
 * Success handler for CommentsListPresenter.refresh that runs a callback held only through a
 * WeakReference, so a pending reload does not keep the callback reachable.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.Unit;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeakCallbackInvoker extends Lambda implements Function1 {
    public final WeakReference<Function0<Unit>> callbackRef;

    public WeakCallbackInvoker(WeakReference<Function0<Unit>> reference) {
        super(1);
        this.callbackRef = reference;
    }

    @Override
    public Object invoke(Object value) {
        Unit it = (Unit)value;
        Intrinsics.checkNotNullParameter(it, "it");

        Function0 action = this.callbackRef.get();
        // A callback that has already been collected is skipped. Otherwise the reload result is
        // ignored.
        if (action != null) {
            action.invoke();
        }

        return Unit.INSTANCE;
    }
}
