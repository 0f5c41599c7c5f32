/*
 * Produces a NotificationRepository from a launcher named "NotificationRepository" and the graph's
 * getWorkerFactory field, which is a PageCache from String keys to String values.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import cache.PageCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import data.notifications.NotificationRepository;
import task.Launcher;

public final class NotificationRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public NotificationRepositoryProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(NotificationRepository.class.getSimpleName());
        // The cache is the graph's own field rather than a new one, so every repository built here
        // shares it.
        PageCache<String, String> store = graph.getWorkerFactory;

        return new NotificationRepository(launcher, store);
    }
}
