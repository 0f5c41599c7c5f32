/*
 * Each invocation builds a new FeaturedCourseAPIService on the registry's shared REST client,
 * token repository and error handler. It also gets a worker named after the service class and an
 * in-memory cache from configuration.cacheConfig.
 */
package app.di2;

import app.cache.MemoryCache;
import app.resources.FeaturedCourseAPIService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The featured courses of a context. */
public final class FeedbackProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public FeedbackProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        // The registry is read from the graph each time this runs, not at construction.
        ServiceRegistry services = graph.appDependencies;
        return new FeaturedCourseAPIService(services.apiClient, services.tokenRepository, services.apiErrorHandler,
                ServiceRegistry.worker(FeaturedCourseAPIService.class.getSimpleName()), new MemoryCache<>(configuration.cacheConfig, null, 2));
    }
}
