/*
 * Error callback for a page fetch: it stores on the presenter's DialogState a retry that repeats
 * the same fetch, then switches the view state to ErrorState, which shows the error view.
 */
package solbetec;

import app.dialog.DiffableItem;
import app.dialog.ErrorState;

import kotlin.Unit;

import task.TranslatedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.Page;

import java.util.List;

public final class LoadResultHandler extends Lambda implements Function1 {
    public final SolbeTecPresenter presenter;
    public final Page page;
    public final Function2<List<? extends DiffableItem>, Page, Unit> onComplete;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
        // The retry keeps the failed page and the original callback. For a failed first load the
        // page is null, and PageLoadAction then posts to retryJob instead of refetching.
        this.presenter.dataSource.setOnRetry(new PageLoadAction(page, presenter, onComplete));
        this.presenter.stateMachine.setState(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }

    public LoadResultHandler(SolbeTecPresenter presenter, Page page1, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        super(1);
        this.presenter = presenter;
        this.page = page1;
        this.onComplete = (Function2<List<? extends DiffableItem>, Page, Unit>)onComplete;
    }
}
