/*
 * Adapts FilterInteractor onto a FilterPresenter and a Launcher. Each interface method wraps one
 * presenter call in its own action object and returns worker.create's Deferred for it. The actions
 * read the presenter back through the public interactor field when they run.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class FilterWorkerDispatcher implements FilterInteractor {

    public final FilterPresenter interactor;
    public final Launcher worker;

    public FilterWorkerDispatcher(FilterPresenter interactor, Launcher worker) {
        // Only the worker is checked. A null interactor is accepted here and would surface only
        // when an action runs.
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.interactor = interactor;
        this.worker = worker;
    }

    // region FilterInteractor

    @Override
    public Deferred<FilterState> saveSelection() {
        // The action is built with a null continuation; the presenter call happens only when the
        // worker invokes it.
        return worker.create(new SaveSelectionAction(this, null));
    }

    @Override
    public Deferred<FilterState> filterSelected(Filter filter) {
        // The filter is checked for null on the caller's thread, before any work is handed to the
        // worker.
        Intrinsics.checkNotNullParameter(filter, "filter");
        return worker.create(new FilterSelectedAction(this, filter, null));
    }

    @Override
    public Deferred<FilterState> categorySelected(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        return worker.create(new CategorySelectedAction(this, category, null));
    }

    @Override
    public Deferred<FilterState> discardSelection() {
        return worker.create(new DiscardSelectionAction(this, null));
    }

    @Override
    public Deferred<FilterState> resetSelection() {
        return worker.create(new ResetSelectionAction(this, null));
    }

    @Override
    public Deferred<FilterState> getCurrentState() {
        return worker.create(new GetCurrentStateAction(this, null));
    }

    // endregion FilterInteractor
}
