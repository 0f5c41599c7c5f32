package app.network;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Adds a fixed User-Agent header to every request passing through the chain.
 */
public final class GraphQlInterceptor implements Interceptor {
    public final NetworkService provider;

    public GraphQlInterceptor(NetworkService networkService) {
        this.provider = networkService;
    }

    // Rebuilds the request with the app's User-Agent header set.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(this.provider, "this$0");
        // The cast assumes OkHttp's own chain implementation. Any other Chain throws
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Objects.requireNonNull(request);
        new LinkedHashMap();
        HttpUrl url = request.url;
        String method = request.method;
        RequestBody body = request.body;
        // Tags are copied, so the rebuilt request does not share the original's map.
        Map tags = request.tags.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(request.tags);
        Headers.Builder headers = request.headers.newBuilder();
        Headers.Companion companion = Headers.Companion;
        // Name and value are validated here because addLenient does not validate them.
        companion.checkName("User-Agent");
        companion.checkValue("Fernway Android", "User-Agent");
        // Removing first leaves exactly one User-Agent and replaces any value the caller set.
        headers.removeAll("User-Agent");
        headers.addLenient$okhttp("User-Agent", "Fernway Android");
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers builtHeaders = headers.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Empty tags become the shared empty map. Otherwise the request gets an unmodifiable copy.
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Method and body are carried over unchanged.
        return realChain.proceed(new Request(url, method, builtHeaders, body, immutableTags));
    }
}
