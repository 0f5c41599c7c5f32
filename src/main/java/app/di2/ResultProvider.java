/*
 * Each invocation builds an EngagementOverviewStore over a newly made CategoryScoreMainAPIService.
 * That service sits on the registry's shared REST client, token repository and error handler. The
 * store also gets an in-memory cache from configuration.cacheConfig. The store and the service
 * each get a worker named after their own class.
 */
package app.di2;

import app.cache.MemoryCache;
import app.category.score.CategoryScoreMainAPIService;
import app.engagement.overview.EngagementOverviewStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The engagement overview of a context: score, participation and NPS. */
public final class ResultProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public ResultProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        // The registry is read from the graph on every call, not kept from construction.
        ServiceRegistry services = graph.appDependencies;
        return new EngagementOverviewStore(ServiceRegistry.worker(EngagementOverviewStore.class.getSimpleName()),
                new CategoryScoreMainAPIService(services.apiClient, services.tokenRepository, services.apiErrorHandler,
                        ServiceRegistry.worker(CategoryScoreMainAPIService.class.getSimpleName())),
                new MemoryCache<>(configuration.cacheConfig, null, 2));
    }
}
