/*
 * Builds an ApiService from an environment and a collection of OkHttp interceptors.
 */
package app.api;

import app.environment.Environment;

import okhttp3.Interceptor;

import java.util.Collection;

public interface ResponseFactory {
    ApiService create(Environment environment, Collection<? extends Interceptor> interceptors);
}
