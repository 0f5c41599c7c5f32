/*
 * Holds the current GraphQL client, the environment data it was built from, and what is needed to
 * rebuild it; QueryFetchCoroutine reads and replaces client and lastConfig.
 */
package app.network;

import java.util.Collection;

import app.environment.EnvironmentProvider;
import app.environment.SelectedEnvironmentData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import task.Launcher;

public final class GraphQlClientState {
    /**
     * Null until the first fetch creates a client.
     */
    public GraphQlClient client;
    public final ClientFactory factory;
    public final Collection<Interceptor> interceptors;
    /**
     * Compared by equality with fresh environment data to decide whether client must be rebuilt.
     */
    public SelectedEnvironmentData lastConfig;
    public final Launcher worker;

    public GraphQlClientState(Launcher launcher, EnvironmentProvider environmentProvider, Collection<? extends Interceptor> collection, ClientFactory clientFactory) {
        Intrinsics.checkNotNullParameter(launcher, "worker");
        this.worker = launcher;
        this.config = environmentProvider;
        this.interceptors = (Collection<Interceptor>) collection;
        this.factory = clientFactory;
    }

    public final EnvironmentProvider config;
}
