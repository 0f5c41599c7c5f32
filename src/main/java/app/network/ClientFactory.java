/*
 * Builds a GraphQlClient from an environment and OkHttp interceptors.
 */
package app.network;

import java.util.Collection;

import app.environment.Environment;
import okhttp3.Interceptor;

public interface ClientFactory {
    GraphQlClient create(Environment environment, Collection<? extends Interceptor> collection);
}
