/*
 * Each invoke assembles a new EngagementDriversRepository from the app graph and the
 * configuration. The category score group service and the single category score service share the
 * registry's API client, token repository and error handler, but each runs on its own worker. Two
 * separate memory caches are built from the same cache configuration, one after each service in
 * the argument list. The repository also gets the priority API and a fresh dispatcher on the
 * default scope.
 */
package app.di2;

import app.category.score.CategoryScoreAPIService;
import app.category.score.CategoryScoreGroupAPIService;
import app.cache.MemoryCache;
import app.engagement.drivers.EngagementDriversRepository;
import app.observer.ObservableWorkerDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The engagement drivers of a context, their scores and priorities. */
public final class SurveyProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public SurveyProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        // Each worker is named after the simple name of the class that uses it.
        ServiceRegistry services = graph.appDependencies;
        return new EngagementDriversRepository(ServiceRegistry.worker(EngagementDriversRepository.class.getSimpleName()),
                new CategoryScoreGroupAPIService(services.apiClient, services.tokenRepository, services.apiErrorHandler,
                        ServiceRegistry.worker(CategoryScoreGroupAPIService.class.getSimpleName())),
                new MemoryCache<>(configuration.cacheConfig, null, 2),
                new CategoryScoreAPIService(services.apiClient, services.tokenRepository, services.apiErrorHandler,
                        ServiceRegistry.worker(CategoryScoreAPIService.class.getSimpleName())),
                new MemoryCache<>(configuration.cacheConfig, null, 2),
                services.getPriorityApi(),
                new ObservableWorkerDispatcher<>(graph.defaultScope.getValue(), null, 2));
    }
}
