/*
 * Builds a ContextSwitcherInteractor on each getSwitcher call from a launcher named after that
 * class and four Lazy-held dependencies: the paginated contexts repository, the selected-context
 * repository, a FilterInteractor and the data-invalid observer registry. These are resolved only
 * at that call, so the provider can be constructed without resolving any of them.
 */
package app.di;

import app.comment2.FilterInteractor;
import app.contexts.ContextSwitcher;
import app.contexts.ContextSwitcherInteractor;
import app.contexts.PaginatedContextsRepository;
import app.contexts.SelectedContextRepository;
import app.observer.ObserverRegistry;
import app.contexts2.ContextsSwitcherProvider;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class ContextDataProvider implements ContextsSwitcherProvider {
    public final Lazy<PaginatedContextsRepository> contextProvider;
    public final TaskFactory workerFactory;
    /**
     * Holds the FilterInteractor lazy, passed as the interactor's fourth argument.
     */
    public final Lazy<FilterInteractor> commentsRepositoryProvider;
    public final Lazy<SelectedContextRepository> selectedContextProvider;
    public final Lazy<ObserverRegistry<Unit>> onDataInvalidObservable;

    /**
     * Only workerFactory and onDataInvalidObservable are null-checked; the other three holders are
     * stored as given.
     */
    public ContextDataProvider(TaskFactory workerFactory, Lazy<? extends PaginatedContextsRepository> contextProvider, Lazy<? extends SelectedContextRepository> selectedContextProvider, Lazy<? extends FilterInteractor> commentsRepositoryProvider, Lazy<? extends ObserverRegistry<Unit>> onDataInvalidObservable) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(onDataInvalidObservable, "onDataInvalidObservable");
        this.workerFactory = workerFactory;
        this.contextProvider = (Lazy<PaginatedContextsRepository>) contextProvider;
        this.selectedContextProvider = (Lazy<SelectedContextRepository>) selectedContextProvider;
        this.commentsRepositoryProvider = (Lazy<FilterInteractor>) commentsRepositoryProvider;
        this.onDataInvalidObservable = (Lazy<ObserverRegistry<Unit>>) onDataInvalidObservable;
    }

    @Override
    public ContextSwitcher getSwitcher() {
        // The launcher key is "ContextSwitcherInteractor", the simple name of the class, so
        // renaming that class changes which worker getNamed is asked for.
        ContextSwitcherInteractor contextSwitcherInteractor = new ContextSwitcherInteractor(this.workerFactory.getNamed(ContextSwitcherInteractor.class.getSimpleName()), this.contextProvider.getValue(), this.selectedContextProvider.getValue(), this.commentsRepositoryProvider.getValue(), this.onDataInvalidObservable.getValue());
        return contextSwitcherInteractor;
    }
}
