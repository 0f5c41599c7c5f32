/*
 * Creates an AccessRightsEntity from three parts: the ContextsRepository held in the graph's
 * getBuildConfig2 value, the SessionRepository held in getSchedulerRepository, and a launcher
 * named "AccessRightsEntity". Unlike most providers here, the launcher is passed last.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jalvevel.data.session.SessionRepository;
import data.contexts.ContextsRepository;
import rights.AccessRightsEntity;
import task.Launcher;

public final class SessionRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public SessionRepositoryProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(AccessRightsEntity.class.getSimpleName());
        ContextsRepository contextRepository = graph.getBuildConfig2.getValue();
        // Both graph values are read before construction, so this provider needs the context and
        // session entries to resolve first.
        SessionRepository sessionRepository = graph.getSchedulerRepository.getValue();

        return new AccessRightsEntity(contextRepository, sessionRepository, storeLauncher);
    }
}
