/*
 * Closed set of routing outcomes for a deep link: nothing to do, a display element to present, a
 * survey response to play, or a raw URI string with its decoded query map. Every subtype passes a
 * null marker to the shared constructor. The three subtypes that carry data compare, hash and
 * print by their fields, so two instances built from equal values are equal.
 */
package app.deeplink;

import app.presenter.DisplayElement;



import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public abstract class DeepLinkType {

    /**
     * Singleton for a link that is consumed without navigation. DeepLinkInteractor uses INSTANCE
     * rather than new objects, and None keeps identity equality.
     */
    public static final class None extends DeepLinkType {
        public static final None INSTANCE = new None();

        public None() {
            super(null);
        }
    }

    public static final class Present extends DeepLinkType {
        public final DisplayElement displayElement;

        /**
         * Equality delegates to DisplayElement's own equals, so two Present values match only as
         * far as their elements do.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Present)) {
                    return false;
                }
                return Intrinsics.areEqual(this.displayElement, ((Present) obj).displayElement);
            }
            return true;
        }

        public int hashCode() {
            return this.displayElement.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Present(displayElement=");
            builder.append(this.displayElement);
            builder.append(')');
            return builder.toString();
        }

        public Present(DisplayElement displayElement) {
            super(null);
            this.displayElement = displayElement;
        }
    }

    /**
     * Carries the response id passed to survey loading when the link is dispatched.
     */
    public static final class Survey extends DeepLinkType {
        public final String responseId;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Survey)) {
                    return false;
                }
                return Intrinsics.areEqual(this.responseId, ((Survey) obj).responseId);
            }
            return true;
        }

        public int hashCode() {
            return this.responseId.hashCode();
        }

        public String toString() {
            return "Survey(responseId=" + this.responseId + ')';
        }

        public Survey(String str) {
            super(null);
            this.responseId = str;
        }
    }

    /**
     * Holds the link text and its query parameters separately; both count for equality, so the
     * same value with a different map is a different link.
     */
    public static final class Uri2 extends DeepLinkType {
        public final Map<String, String> queryMap;
        public final String value;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Uri2)) {
                    return false;
                }
                Uri2 uri = (Uri2) obj;
                if (!Intrinsics.areEqual(this.value, uri.value)) {
                    return false;
                }
                return Intrinsics.areEqual(this.queryMap, uri.queryMap);
            }
            return true;
        }

        public int hashCode() {
            // The value's hash times 31 plus the map's hash; equal instances agree on both parts,
            // which keeps hashCode consistent with equals.
            return this.queryMap.hashCode() + (this.value.hashCode() * 31);
        }

        /**
         * The printed label is "URI(" rather than the class name.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("URI(value=");
            builder.append(this.value);
            builder.append(", queryMap=");
            builder.append(this.queryMap);
            builder.append(')');
            return builder.toString();
        }

        /**
         * Stores both arguments as given, without the null checks that the masked constructor
         * applies.
         */
        public Uri2(String str, Map<String, String> map) {
            super(null);
            this.value = str;
            this.queryMap = map;
        }

        /** Bit 2 of {@code mask} selects an empty query map instead of {@code map}. */
        public Uri2(String str, Map map, int mask) {
            super(null);
            Map queryMap;
            if ((mask & 2) != 0) {
                queryMap = EmptyMap.INSTANCE;
            } else {
                queryMap = map;
            }
            Intrinsics.checkParameter(str, "value");
            Intrinsics.checkParameter(queryMap, "queryMap");
            this.value = str;
            this.queryMap = queryMap;
        }
    }

    /**
     * Takes only a marker argument and does nothing with it; every subclass passes null.
     */
    public DeepLinkType(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
