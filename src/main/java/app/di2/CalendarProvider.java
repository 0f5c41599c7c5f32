/*
 * Produces a new BaseURLRepository on every invocation. It pairs a launcher fetched under the name
 * "BaseURLRepository" with the base URL service held in the graph's app dependencies.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import data.baseurl.BaseURLRepository;
import data.baseurl.BaseUrlService;
import task.Launcher;

public final class CalendarProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public CalendarProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(BaseURLRepository.class.getSimpleName());
        BaseUrlService session = graph.appDependencies.getBaseUrlService();

        return new BaseURLRepository(launcher, session);
    }
}
