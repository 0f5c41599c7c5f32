/*
 * Produces a new SurveyResponsesRepository on each invocation. It combines a launcher named
 * "SurveyResponsesRepository" with the survey responses API from the graph's app dependencies. It
 * also adds a fresh MemoryCache configured from the configuration's cache settings and the graph's
 * session repository value.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.cache.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import survey4.SurveyResponsesApiService;
import survey4.SurveyResponsesRepository;
import task.Launcher;

public final class ExportRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public ExportRepositoryProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SurveyResponsesRepository.class.getSimpleName());
        SurveyResponsesApiService api = graph.appDependencies.getSurveyResponsesApiService();

        // A new cache is created for every repository, so cached responses are not shared between
        // instances built here.
        return new SurveyResponsesRepository(launcher, api, new MemoryCache<>(configuration.cacheConfig, null, 2), graph.getSessionRepository.getValue());
    }
}
