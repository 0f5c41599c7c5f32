/*
 * Each invocation builds a new CourseAPIService on the registry's shared REST client, token
 * repository and error handler. It also gets a worker named after the service class and an
 * in-memory cache set up from configuration.cacheConfig.
 */
package app.di2;

import app.cache.MemoryCache;
import app.resources.CourseAPIService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Courses with their lessons and progress. */
public final class AnalyticsProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public AnalyticsProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        ServiceRegistry services = graph.appDependencies;
        return new CourseAPIService(services.apiClient, services.tokenRepository, services.apiErrorHandler,
                ServiceRegistry.worker(CourseAPIService.class.getSimpleName()), new MemoryCache<>(configuration.cacheConfig, null, 2));
    }
}
