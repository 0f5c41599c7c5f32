package app.dialog;

import he.Unit;

import te.Function0;

import ue.Lambda;

/**
 * Default retry callback that does nothing. A single shared instance is used.
 */
public final class DialogState$onRetry$1 extends Lambda implements Function0 {
    public static final DialogState$onRetry$1 INSTANCE = new DialogState$onRetry$1();

    @Override
    public Object invoke() {
        return Unit.a;
    }

    public DialogState$onRetry$1() {
        super(0);
    }
}
