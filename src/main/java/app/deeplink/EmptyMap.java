package app.deeplink;

import java.util.Collections;
import java.util.Map;

/** Kotlin's empty map (kotlin.collections.EmptyMap is private to the standard library). */
final class EmptyMap {
    static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
