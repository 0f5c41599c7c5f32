/*
 * Builds each client as a new NetworkService; it requires non-null interceptors but does not check
 * the environment.
 */
package app.network;

import java.util.Collection;

import app.environment.Environment;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;

public final class DefaultClientFactory implements ClientFactory {
    @Override
    public GraphQlClient create(Environment environment, Collection<? extends Interceptor> collection) {
        Intrinsics.checkNotNullParameter(collection, "interceptors");
        return new NetworkService(environment, collection);
    }
}
