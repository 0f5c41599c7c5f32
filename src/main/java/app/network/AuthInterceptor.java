package app.network;

import java.io.IOException;

import app.token.TokenProvider;
import okhttp3.Interceptor;
import okhttp3.Response;
import task.Deferred;
import task.TranslatedException;

/**
 * Signs each GraphQL request with the signed-in user's bearer token; without a token the request
 * goes out unsigned and the server refuses it.
 */
public final class AuthInterceptor implements Interceptor {
    public final TokenProvider tokenStore;

    public AuthInterceptor(TokenProvider tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token;
        try {
            token = (String) Deferred.DefaultImpls.awaitWithDefaults(tokenStore.bearerToken(), null, 1, null);
        } catch (TranslatedException | RuntimeException e) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
    }
}
