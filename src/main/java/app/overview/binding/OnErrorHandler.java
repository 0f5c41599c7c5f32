/*
 * Error callback for an overview load: it switches the presenter's view to ErrorState and then
 * runs the optional onComplete. The exception itself is not read.
 */
package app.overview.binding;

import app.dialog.ErrorState;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class OnErrorHandler extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
    public final OverviewPresenter owner;
    public final Function0<Unit> onComplete;

    public OnErrorHandler(OverviewPresenter owner, Function0<Unit> onComplete) {
        super(1);
        this.owner = owner;
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke(TranslatedException it) {
        owner.viewSwitcher.setState(ErrorState.INSTANCE);

        if (onComplete != null)
            onComplete.invoke();

        return Unit.INSTANCE;
    }
}
