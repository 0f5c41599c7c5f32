/*
 * Each invocation builds an FcmTokenProvider from a fresh PromiseFactory, a worker named after the
 * provider class, and a new device service from the registry that carries the configured push
 * environment.
 */
package app.di2;

import app.push.FcmTokenProvider;
import app.zaltenix.PromiseFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The device's push registration: the Firebase token, registered with the server. */
public final class ReportingProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public ReportingProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new FcmTokenProvider(new PromiseFactory<>(), ServiceRegistry.worker(FcmTokenProvider.class.getSimpleName()),
                graph.appDependencies.getDeviceApi());
    }
}
