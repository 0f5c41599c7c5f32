/*
 * Carries the URL scheme string; the shared Https and Http instances supply "https" and "http".
 */
package app.environment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Protocol {
    public final String scheme;

    /**
     * There is no equals override, so protocols compare by identity; use the INSTANCE singletons
     * so Environment equality holds.
     */
    public Protocol(String scheme, DefaultConstructorMarker defaultConstructorMarker) {
        this.scheme = scheme;
    }

    public static final class Https extends Protocol {
        public static final Https INSTANCE = new Https();
        public Https() {
            super("https", null);
        }
    }

    public static final class Http extends Protocol {
        public static final Http INSTANCE = new Http();
        public Http() {
            super("http", null);
        }
    }
}
