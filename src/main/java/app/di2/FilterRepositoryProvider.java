/*
 * Builds an AvailableFiltersDispatcher around a new AvailableFiltersImpl. The implementation
 * receives the AccessRights value held in the graph's getAnnouncementRepository. The dispatcher
 * runs it on a launcher named "AvailableFiltersDispatcher".
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import filters.AvailableFiltersDispatcher;
import filters.AvailableFiltersImpl;
import rights.AccessRights;
import task.Launcher;

public final class FilterRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public FilterRepositoryProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        // getAnnouncementRepository yields an AccessRights value, which is the type
        // AvailableFiltersImpl takes.
        AccessRights session = graph.getAnnouncementRepository.getValue();
        AvailableFiltersImpl impl = new AvailableFiltersImpl(session, null, 2);

        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(AvailableFiltersDispatcher.class.getSimpleName());
        return new AvailableFiltersDispatcher(impl, storeLauncher);
    }
}
