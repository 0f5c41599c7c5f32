package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds a fixed User-Agent header to every request passing through the chain.
 */
public final class GraphQlInterceptor implements Interceptor {
    public final NetworkService provider;

    public GraphQlInterceptor(NetworkService networkService) {
        this.provider = networkService;
    }

    // Rebuilds the request with the app's User-Agent header set; header() replaces any value the
    // caller set, so exactly one User-Agent is sent.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", "Fernway Android").build());
    }
}
