/*
 * A set of paging positions expressed as eight subclasses. Initial and Unset are singletons
 * reached through INSTANCE and built with the fixed values 0 and -1. After, Before, Around, Next,
 * Latest and Previous each take a long from the caller and are created per use without overriding
 * equals. Every subclass passes null for the DefaultConstructorMarker.
 */
package app.conversation4;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PagingKey {

    public PagingKey(long value, DefaultConstructorMarker marker) {}

    public static final class Initial extends PagingKey {
        public static final PagingKey.Initial INSTANCE = new PagingKey.Initial();

        public Initial() {
            super(0L, null);
        }
    }

    public static final class Unset extends PagingKey {
        public static final PagingKey.Unset INSTANCE = new PagingKey.Unset();

        public Unset() {
            super(-1L, null);
        }
    }

    public static final class After extends PagingKey {
        public After(long value) {
            super(value, null);
        }
    }

    public static final class Before extends PagingKey {
        public Before(long value) {
            super(value, null);
        }
    }

    public static final class Around extends PagingKey {
        public Around(long value) {
            super(value, null);
        }
    }

    public static final class Next extends PagingKey {
        public Next(long value) {
            super(value, null);
        }
    }

    public static final class Latest extends PagingKey {
        public Latest(long value) {
            super(value, null);
        }
    }

    public static final class Previous extends PagingKey {
        public Previous(long value) {
            super(value, null);
        }
    }

}
