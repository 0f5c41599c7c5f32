/*
 * Turns a selected endpoint and pinning flag into a concrete Environment, and builds service base
 * URLs from it as the scheme, then "://", then the host string.
 */
package app.environment;

import kotlin.NoWhenBranchMatchedException;

public final class EnvironmentUtils {
    /**
     * The four pins given to Production and Staging whenever pinning is on; this same array is
     * handed over, not copied.
     */
    public static final SslPin[] sslPins = new SslPin[]{new SslPin("sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="), new SslPin("sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0="), new SslPin("sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY="), new SslPin("sha256/YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=")};

    public static final String getApiUrl(Environment endpoint) {
        return endpoint.protocol.scheme + "://" + endpoint.host.apiHost;
    }

    public static final String getSurveyUrl(Environment endpoint) {
        return endpoint.protocol.scheme + "://" + endpoint.host.surveyHost;
    }

    /**
     * Chooses by ordinal. Production and staging use HTTPS and get all four pins or an empty
     * array, depending on sslPinningEnabled. Development and hardcoded use HTTP with the shared
     * singleton configs and ignore the flag.
     */
    public static final Environment toEnvironment(SelectedEnvironmentData endpoint) {
        Environment environment;
        int i = endpoint.endpoint.ordinal();

        if (i == 0) {
            environment = new Environment(Protocol.Https.INSTANCE, new EnvironmentConfig.Production(endpoint.sslPinningEnabled ? sslPins : new SslPin[0]));
        } else if(i == 1) {
            environment = new Environment(Protocol.Https.INSTANCE, new EnvironmentConfig.Staging(endpoint.sslPinningEnabled ? sslPins : new SslPin[0]));
        } else if(i == 2) {
            environment = new Environment(Protocol.Http.INSTANCE, EnvironmentConfig.Development.INSTANCE);
        } else if(i == 3) {
            environment = new Environment(Protocol.Http.INSTANCE, EnvironmentConfig.Local.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return environment;
    }
}
