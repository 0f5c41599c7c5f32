/*
 * Retry action built after a failed fetch. With a page, it shows the loading view by setting
 * DismissRequest and fetches that page again with the original callback. With no page, meaning the
 * first load failed, it posts a Unit to the presenter's retryJob, the registry the presenter added
 * its RetryHandler to, and that handler runs the current retry action when it receives a value.
 */
package solbetec;

import app.dialog.DismissRequest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.DiffableItem;

import app.observer.ObserverRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.common.Page;

import java.util.List;

public final class PageLoadAction extends Lambda implements Function0 {
    public final Page page;
    public final SolbeTecPresenter presenter;
    public final Function2<List<? extends DiffableItem>, Page, Unit> onComplete;

    @Override
    public Object invoke() {
        Page page1 = page;
        Unit result;
        if(page1 == null) {
            result = null;
        } else {

        SolbeTecPresenter presenter1 = presenter;
        Function2 callback = onComplete;
            presenter1.stateMachine.setState(DismissRequest.instance);
            Intrinsics.checkNotNullParameter(page1, "page");
            Intrinsics.checkNotNullParameter(callback, "onComplete");
            presenter1.fetchPage(page1, callback);
            result = Unit.INSTANCE;
        }

        // result stays null only on the null-page branch, so the post happens only when nothing
        // was refetched.
        if(result == null) {
            ObserverRegistry<Unit> observerRegistry = this.presenter.retryJob;
            // retryJob is a mutable field, hence the null check.
            if(observerRegistry != null) {
                observerRegistry.postValue(Unit.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    public PageLoadAction(Page page1, SolbeTecPresenter presenter, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        super(0);
        this.page = page1;
        this.presenter = presenter;
        this.onComplete = (Function2<List<? extends DiffableItem>, Page, Unit>)onComplete;
    }
}
