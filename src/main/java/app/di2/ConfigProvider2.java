/*
 * Each invocation builds a new ImproveResourcesRepository. It takes a worker named after the
 * repository class, the registry's improve-resources REST service and an in-memory cache set up
 * from configuration.cacheConfig.
 */
package app.di2;

import app.cache.MemoryCache;
import improve2.ImproveResourcesRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The improve resources of a context, by driver and type. */
public final class ConfigProvider2 extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public ConfigProvider2(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        return new ImproveResourcesRepository(ServiceRegistry.worker(ImproveResourcesRepository.class.getSimpleName()),
                graph.appDependencies.getImproveResourcesApi(), new MemoryCache<>(configuration.cacheConfig, null, 2));
    }
}
