/*
 * Adapts a View.OnClickListener into a no-argument Kotlin function. Each invoke calls onClick with
 * the stored view and returns Unit, so Kotlin code can trigger the click.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickAction extends Lambda implements Function0 {

    public final View.OnClickListener listener;

    public final View view;

    public ClickAction(View.OnClickListener onClickListener, View view) {
        super(0);
        this.listener = onClickListener;
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.listener.onClick(this.view);
        return Unit.INSTANCE;
    }
}
