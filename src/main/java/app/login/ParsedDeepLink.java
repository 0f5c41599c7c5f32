/*
 * Splits a deep-link URL into its path and its query parameters at construction. The path drops
 * the scheme and the part before the first slash. The query text after the first question mark
 * becomes a map of key-value pairs, with percent-encoded tokens decoded as UTF-8. A URL without a
 * question mark yields an empty map.
 */
package app.login;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class ParsedDeepLink {

    @NotNull
    public final String url;
    @NotNull
    public final String path;
    @NotNull
    public final Map<String, String> queryParameters;

    /**
     * The only source of UnsupportedEncodingException is the UTF-8 decode of a query token.
     */
    public ParsedDeepLink(@NotNull String url) throws UnsupportedEncodingException {
        this.url = url;
        String withoutScheme;
        if (StringsKt.contains(url, "://", false)) {
            withoutScheme = StringsKt.split(url, new String[]{"://"}, false, 0).get(1);
        } else {
            withoutScheme = url;
        }
        boolean hasSlash = StringsKt.contains(withoutScheme, "/", false);
        Map<String, String> parameters = null;
        // With a slash, the segment before it is dropped and a leading slash is put back, giving
        // /42?x=1. Without a slash, the whole text is kept, such as comments?x=1.
        String pathWithQuery = hasSlash
                ? Intrinsics.stringPlus("/", StringsKt.substringAfter(withoutScheme, "/", withoutScheme))
                : withoutScheme;
        // Cuts at the first question mark, so the path is /42, or comments in the slash-free case.
        this.path = StringsKt.substringBefore(pathWithQuery, "?", pathWithQuery);
        // The query is split from the full url, and only the text between the first question mark
        // and any second one is used.
        List<String> parts = StringsKt.split(url, new String[]{"?"}, false, 0);
        if (parts.size() < 2) {
            parts = null;
        }

        if (parts != null) {
            String query = parts.get(1);
            if (query != null) {
                List<String> params = StringsKt.split(query, new String[]{"&"}, false, 0);
                ArrayList<Pair<String, String>> entries = new ArrayList<>();
                for (String param : params) {
                    // A limit of 2 keeps any later equals signs in the value, so a=b=c gives the
                    // tokens a and b=c.
                    List<String> tokens = StringsKt.split(param, new String[]{"="}, false, 2);
                    ArrayList<String> nonEmptyTokens = new ArrayList<>();
                    for (String token : tokens) {
                        // Empty tokens are dropped, so a parameter such as a= or =b leaves one
                        // token and adds no entry.
                        if (token.length() != 0) {
                            nonEmptyTokens.add(token);
                        }
                    }

                    ArrayList<String> decodedTokens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmptyTokens, 10));
                    for (String token : nonEmptyTokens) {
                        // Only tokens containing a percent sign are decoded, so a plus sign in a
                        // token without one stays a plus.
                        if (StringsKt.contains(token, "%", false)) {
                            token = URLDecoder.decode(token, "UTF-8");
                            Intrinsics.checkNotNullExpressionValue(token, "decode(this, \"UTF-8\")");
                        }
                        decodedTokens.add(token);
                    }

                    // Pair every token with the one following it
                    Iterator<String> iterator = decodedTokens.iterator();
                    Iterable zipped;
                    // With at most two tokens this yields one (key, value) pair or nothing; x=1
                    // gives the pair (x, 1).
                    if (!iterator.hasNext()) {
                        zipped = EmptyList.INSTANCE;
                    } else {
                        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
                        String current = iterator.next();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            pairs.add(new Pair<>(current, next));
                            current = next;
                        }
                        zipped = pairs;
                    }

                    CollectionsKt.addAll(entries, zipped);
                }

                // For repeated keys the later value wins, so a=1&a=2 maps a to 2.
                parameters = MapsKt.toMap(entries);
            }
        }

        // When the url has no question mark, parameters stays null and the result is an empty map.
        this.queryParameters = parameters == null ? MapsKt.emptyMap() : parameters;
    }

}
