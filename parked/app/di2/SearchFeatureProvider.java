/*
 * Supplies a DefaultSearchRepository as a no-argument Kotlin function. Every invoke builds a new
 * repository that pairs a worker from PromiseConfig.workerFactory with the component's
 * SearchWorkerFactory.
 */
package app.di2;

import i8.DefaultSearchRepository;
import i8.SearchRepository;
import i8.SearchWorkerFactory;

import task.Launcher;
import task.TaskFactory;

import kotlin.jvm.functions.Function0;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;

import kotlin.jvm.internal.Lambda;

public final class SearchFeatureProvider extends Lambda implements Function0 {

    public final AppComponent component;

    public SearchFeatureProvider(AppComponent appComponent) {
        super(0);
        this.component = appComponent;
    }

    @Override
    public Object invoke() {
        TaskFactory taskFactory = PromiseConfig.workerFactory;
        // The worker is named after the SearchRepository interface, so it gets "SearchRepository"
        // rather than the implementation's name, "DefaultSearchRepository".
        String simpleName = SearchRepository.class.getSimpleName();
        Launcher worker = ((PromiseWorkers) taskFactory).createWorker(simpleName);
        SearchWorkerFactory searchWorkerFactory = this.component.appDependencies.getSearchWorkerFactory();
        return new DefaultSearchRepository(worker, searchWorkerFactory);
    }
}
