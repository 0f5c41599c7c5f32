package app.api;

import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.core.AppVersion;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Adds platform, version, build and locale headers to every request.
 */
public final class HeadersInterceptor implements Interceptor {
    public final List<Pair<String, String>> defaultHeaders;

    public HeadersInterceptor(AppVersion appVersion) {
        // Values are read once at construction, so a later change of the default locale does not
        // reach the locale header.
        this.defaultHeaders = Util.immutableListOf(new Pair[]{new Pair<>("X-Jalvevel-Platform", "android"), new Pair<>("X-Jalvevel-Version", appVersion.versionName()), new Pair<>("X-Jalvevel-Build", String.valueOf(appVersion.versionCode())), new Pair<>("X-Jalvevel-Locale", Locale.getDefault().getLanguage())});
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl url = request.url;
        String method = request.method;
        RequestBody body = request.body;
        Map tags = request.tags.isEmpty() ? new LinkedHashMap<>() : MapsKt.toMutableMap(request.tags);
        Headers.Builder headersBuilder = request.headers.newBuilder();
        for (Pair<String, String> header : this.defaultHeaders) {
            String name = header.first;
            String value = header.second;
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            // add appends, so a header already on the request keeps its value and gains a second
            // one.
            headersBuilder.add(name, value);
        }
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Only the headers differ from the incoming request; URL, method, body and tags are
        // carried over.
        return realChain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
