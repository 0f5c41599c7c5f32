/*
 * Builds a three-layer category stack. The category service is wrapped in a
 * CategoryAPIServiceWorkerDispatcher, and that dispatcher plus a fresh MemoryCache feed a
 * CategoriesRepositoryImpl. The result is wrapped in a CategoriesDispatcher, and each dispatcher
 * takes a launcher named after its own class.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.cache.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.categories.CategoryAPIServiceWorkerDispatcher;
import app.categories.CategoryService;
import filters.CategoriesDispatcher;
import filters.CategoriesRepositoryImpl;

public final class ReportRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public ReportRepositoryProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        CategoryService api = graph.appDependencies.getCategoryService();
        CategoryAPIServiceWorkerDispatcher repository = new CategoryAPIServiceWorkerDispatcher(
                api, ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(CategoryAPIServiceWorkerDispatcher.class.getSimpleName())
        );
        // The cache sits beside the inner API dispatcher, not in front of the outer dispatcher, so
        // only CategoriesRepositoryImpl holds both.
        CategoriesRepositoryImpl source = new CategoriesRepositoryImpl(
                repository, new MemoryCache<>(configuration.cacheConfig, null, 2)
        );

        return new CategoriesDispatcher(
                source, ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(CategoriesDispatcher.class.getSimpleName())
        );
    }
}
