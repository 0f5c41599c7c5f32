/*
 * Creates a CompanyResourceRepository from three parts: a launcher named
 * "CompanyResourceRepository", the company resources API in the graph's app dependencies, and a
 * fresh MemoryCache built from the configuration's cache settings.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.cache.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import improve2.CompanyResourceRepository;
import improve2.CompanyResourcesApi;
import task.Launcher;

public final class GoalRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public GoalRepositoryProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(CompanyResourceRepository.class.getSimpleName());
        CompanyResourcesApi api = graph.appDependencies.getCompanyResourcesApi();
        // Each invocation returns a separate repository with its own cache, so callers that need
        // shared cached data must reuse one result.
        return new CompanyResourceRepository(launcher,
                api,
                new MemoryCache<>(configuration.cacheConfig, null, 2));
    }
}
