/*
 * The no-op default for DialogState.onRetry, shared as one instance, so invoking the retry
 * callback is harmless before one is set.
 */
package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DialogState$onRetry$1 extends Lambda implements Function0 {
    public static final DialogState$onRetry$1 INSTANCE = new DialogState$onRetry$1();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public DialogState$onRetry$1() {
        super(0);
    }
}
