package app.api;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.core.AppVersion;

import kotlin.Pair;

/**
 * Adds platform, version, build and locale headers to every request.
 */
public final class HeadersInterceptor implements Interceptor {
    public final List<Pair<String, String>> defaultHeaders;

    public HeadersInterceptor(AppVersion appVersion) {
        // Values are read once at construction, so a later change of the default locale does not
        // reach the locale header.
        this.defaultHeaders = CollectionsKt.listOf(new Pair[]{new Pair<>("X-Jalvevel-Platform", "android"), new Pair<>("X-Jalvevel-Version", appVersion.getVersionName()), new Pair<>("X-Jalvevel-Build", String.valueOf(appVersion.getVersionCode())), new Pair<>("X-Jalvevel-Locale", Locale.getDefault().getLanguage())});
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Pair<String, String> header : this.defaultHeaders) {
            // add appends, so a header already on the request keeps its value and gains a second
            // one. URL, method, body and tags are carried over.
            builder.addHeader(header.getFirst(), header.getSecond());
        }
        return chain.proceed(builder.build());
    }
}
