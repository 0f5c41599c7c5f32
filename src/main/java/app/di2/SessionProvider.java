/*
 * Builds a SessionRepository in two steps. The session API from the graph's app dependencies is
 * wrapped in a SessionApiWorkerDispatcher with a launcher named after that dispatcher. The
 * repository is then created with a second launcher named "SessionRepository", that dispatcher and
 * the graph's app info.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jalvevel.data.session.SessionRepository;
import data.session.api.SessionAPIService;
import data.session.api.SessionApiWorkerDispatcher;
import task.Launcher;

public final class SessionProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public SessionProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        SessionAPIService session = graph.appDependencies.getSessionApi();
        Launcher apiWorkerLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SessionApiWorkerDispatcher.class.getSimpleName());

        SessionApiWorkerDispatcher api = new SessionApiWorkerDispatcher(session, apiWorkerLauncher);
        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SessionRepository.class.getSimpleName());

        // The repository is given the wrapped dispatcher rather than the raw session API.
        return new SessionRepository(storeLauncher, api, graph.appInfo, null, 8);
    }
}
