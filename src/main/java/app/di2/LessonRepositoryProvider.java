/*
 * Builds a SolbeTecRepository from a launcher named "SolbeTecRepository", the graph's storage
 * cache and the personal comments API. It also receives a new observable dispatcher on the graph's
 * default scope.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import app.comments.SolbeTecRepository;
import app.comments.CommentAPIService;
import kotlin.jvm.internal.Lambda;
import app.observer.ObservableWorkerDispatcher;
import task.Launcher;

public final class LessonRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public LessonRepositoryProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SolbeTecRepository.class.getSimpleName());

        // The CommentAPIService passed fourth is an anonymous class that overrides nothing, so
        // every call on it uses the interface's own default methods.
        return new SolbeTecRepository(
                launcher,
                graph.storageCache,
                graph.appDependencies.getPersonalCommentsApi(),
                new CommentAPIService() {
                },
                new ObservableWorkerDispatcher<>(graph.defaultScope.getValue(), null, 2)
        );
    }
}
