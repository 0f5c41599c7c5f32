/*
 * Holds the host strings for each service of a backend, plus the certificate pins checked against
 * them, with one subclass per target. Development and Local are shared singletons with plain
 * host:port addresses and no pins. Staging and Production are built per call with whatever pin
 * array the caller passes.
 */
package app.environment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EnvironmentConfig {
    public final String apiHost;
    public final String surveyHost;
    public final String trainingHost;
    public final String graphqlHost;
    /**
     * An empty array stands for no pinning; EnvironmentUtils passes either the full pin set or an
     * empty array.
     */
    public final SslPin[] sslPins;

    /**
     * Defaulting constructor: when bit 16 of the mask is set, as both Development and Local pass,
     * the pins become an empty array whatever the sslPins argument holds.
     */
    public EnvironmentConfig(String str, String str2, String str3, String str4, SslPin[] sslPins, int i) {
        this(str, str2, str3, str4, (i & 16) != 0 ? new SslPin[0] : null, (DefaultConstructorMarker) null);
    }

    public EnvironmentConfig(String apiHost, String surveyHost, String trainingHost, String graphqlHost, SslPin[] sslPins, DefaultConstructorMarker defaultConstructorMarker) {
        this.apiHost = apiHost;
        this.surveyHost = surveyHost;
        this.trainingHost = trainingHost;
        this.graphqlHost = graphqlHost;
        this.sslPins = sslPins;
    }

    public static final class Development extends EnvironmentConfig {
        public static final Development INSTANCE = new Development();

        public Development() {
            super("api-dev.vendor.example:3000", "api-dev.vendor.example:3002", "api-dev.vendor.example:3030",
                    "api-dev.vendor.example:3000/graphql", null, 16);
        }
    }

    public static final class Staging extends EnvironmentConfig {
        public Staging(SslPin[] sslPins) {
            super("api.staging-vendor.example", "survey.staging-vendor.example", "training.staging-vendor.example",
                    "api.staging-vendor.example/graphql", sslPins, (DefaultConstructorMarker) null);
        }
    }

    public static final class Production extends EnvironmentConfig {
        public Production(SslPin[] sslPins) {
            super("api.vendor.example", "survey.vendor.example", "training.vendor.example", "api.vendor.example/graphql", sslPins, (DefaultConstructorMarker) null);
        }
    }

    public static final class Local extends EnvironmentConfig {
        public static final Local INSTANCE = new Local();

        public Local() {
            super("127.0.0.1:8080", "127.0.0.1:8080", "127.0.0.1:8080", "127.0.0.1:8080", null, 16);
        }
    }
}
