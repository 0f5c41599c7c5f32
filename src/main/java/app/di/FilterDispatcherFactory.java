/*
 * Zero-argument function that LessonFilterFactory wraps with LazyKt.lazy to create the
 * selected-filter dispatcher on first use. invoke builds a SelectedFilterStore seeded with the
 * all-status option, then a SelectedFilterDispatcher around that store.
 */
package app.di;

import app.filter.Filter;
import app.filter.SelectedFilter;
import filters.SelectedFilterDispatcher;
import filters.SelectedFilterStore;
import task.Launcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterDispatcherFactory
        extends Lambda
        implements Function0 {
    public final LessonFilterFactory filterFactory;

    public FilterDispatcherFactory(LessonFilterFactory appDependencies) {
        super(0);
        this.filterFactory = appDependencies;
    }

    @Override
    public Object invoke() {
        // The factory's holders are read when invoke runs, not at construction, so the store uses
        // whatever observableWorker resolves to at that moment.
        Launcher worker = this.filterFactory.observableWorker.getValue();
        Filter.StatusFilter.StatusOption.AllStatusOption statusOption = Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE;
        SelectedFilterStore store = new SelectedFilterStore(new SelectedFilter(statusOption, null, null, null, null, null, 62), worker, null, 4);
        Launcher repositoryWorker = this.filterFactory.workerFactory.getNamed(SelectedFilterDispatcher.class.getSimpleName());
        SelectedFilterDispatcher dispatcher = new SelectedFilterDispatcher(store, null, repositoryWorker, 2);
        return dispatcher;
    }
}
