/*
 * Builds a SolbeTecInteractorImpl from a launcher named after that class and a single
 * SolbeTecRepository. That repository supplies both the repository argument and, through
 * getPageDataInvalidObservable, the observable argument. It is resolved through Lazy only when
 * getInteractor runs.
 */
package app.di;

import kotlin.Lazy;
import personal.comments.SolbeTecInteractor;
import personal.comments.SolbeTecInteractorImpl;
import personal.comments.SolbeTecRepository;
import solbetec.SolbeTecInteractorProvider;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

/**
 * Builds a new SolbeTecInteractorImpl on every getInteractor call. Nothing is cached
 * between calls.
 */
public final class SolbeTecProvider implements SolbeTecInteractorProvider {
    public final TaskFactory workerFactory;
    public final Lazy<SolbeTecRepository> dependencyProvider;

    /**
     * Only workerFactory is null-checked; dependencyProvider is stored as given.
     */
    public SolbeTecProvider(TaskFactory workerFactory, Lazy<? extends SolbeTecRepository> dependencyProvider) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        this.workerFactory = workerFactory;
        this.dependencyProvider = (Lazy<SolbeTecRepository>) dependencyProvider;
    }

    @Override
    public SolbeTecInteractor getInteractor() {
        // getValue is called twice; under the Lazy contract both calls return the same initialized
        // instance, so the observable comes from the very repository passed as the last argument.
        return new SolbeTecInteractorImpl(this.workerFactory.getNamed(SolbeTecInteractorImpl.class.getSimpleName()), dependencyProvider.getValue().getPageDataInvalidObservable(), dependencyProvider.getValue());
    }
}
