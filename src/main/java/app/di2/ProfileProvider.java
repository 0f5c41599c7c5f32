/*
 * Creates a new SurveyTokenRepository on each invocation. It gives the repository a launcher named
 * "SurveyTokenRepository" and the survey token API from the graph's app dependencies, and nothing
 * else.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.survey.token.SurveyTokenApi;
import app.survey.token.SurveyTokenRepository;
import task.Launcher;

public final class ProfileProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public ProfileProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SurveyTokenRepository.class.getSimpleName());
        SurveyTokenApi api = graph.appDependencies.getSurveyTokenApi();

        return new SurveyTokenRepository(storeLauncher, api);
    }
}
