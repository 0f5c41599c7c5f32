package app.di;

import app.comment2.FilterInteractor;
import app.contexts.ContextSwitcher;
import app.contexts.ContextSwitcherInteractor;
import app.contexts.PaginatedContextsRepository;
import app.contexts.SelectedContextRepository;
import app.observer.ObserverRegistry;
import app.contexts2.ContextsSwitcherProvider;
import core.Empty;
import core.Provider;
import runtime.ParameterChecks;
import task.TaskFactory;

/**
 * Builds a new ContextSwitcherInteractor per getSwitcher call, resolving all four providers at
 * that moment.
 */
public final class ContextDataProvider implements ContextsSwitcherProvider {
    public final Provider<PaginatedContextsRepository> contextProvider;
    public final TaskFactory workerFactory;
    public final Provider<FilterInteractor> commentsRepositoryProvider;
    public final Provider<SelectedContextRepository> selectedContextProvider;
    public final Provider<ObserverRegistry<Empty>> onDataInvalidObservable;

    /**
     * Only workerFactory and onDataInvalidObservable are checked. A null contextProvider,
     * selectedContextProvider or commentsRepositoryProvider throws NullPointerException when
     * getSwitcher reads it.
     */
    public ContextDataProvider(TaskFactory workerFactory, Provider<? extends PaginatedContextsRepository> contextProvider, Provider<? extends SelectedContextRepository> selectedContextProvider, Provider<? extends FilterInteractor> commentsRepositoryProvider, Provider<? extends ObserverRegistry<Empty>> onDataInvalidObservable) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(onDataInvalidObservable, "onDataInvalidObservable");
        this.workerFactory = workerFactory;
        this.contextProvider = (Provider<PaginatedContextsRepository>) contextProvider;
        this.selectedContextProvider = (Provider<SelectedContextRepository>) selectedContextProvider;
        this.commentsRepositoryProvider = (Provider<FilterInteractor>) commentsRepositoryProvider;
        this.onDataInvalidObservable = (Provider<ObserverRegistry<Empty>>) onDataInvalidObservable;
    }

    @Override
    public ContextSwitcher getSwitcher() {
        ContextSwitcherInteractor contextSwitcherInteractor = new ContextSwitcherInteractor(this.workerFactory.getNamed(ContextSwitcherInteractor.class.getSimpleName()), this.contextProvider.getValue(), this.selectedContextProvider.getValue(), this.commentsRepositoryProvider.getValue(), this.onDataInvalidObservable.getValue());
        return contextSwitcherInteractor;
    }
}
