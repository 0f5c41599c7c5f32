/*
 * Converts the switcher's SelectedEnvironmentDomain into this package's SelectedEnvironmentData,
 * carrying the SSL pinning flag over unchanged.
 */
package app.environment;

import app.environment2.SelectedEnvironmentDomain;

import kotlin.NoWhenBranchMatchedException;

public final class EnvironmentMapper {
    public static final SelectedEnvironmentData toEnvironmentData(SelectedEnvironmentDomain environment) {
        boolean sslPinning = environment.isSSLPinningEnabled;
        Endpoint outEndpoint;

        // Maps by position, not by name: ordinals 0 to 3 become production, staging, development
        // and hardcoded in that order, and any other ordinal throws NoWhenBranchMatchedException.
        switch (environment.endpoint.ordinal()) {
            case 0:
                outEndpoint = Endpoint.production; break;
            case 1:
                outEndpoint = Endpoint.staging; break;
            case 2:
                outEndpoint = Endpoint.development; break;
            case 3:
                outEndpoint = Endpoint.hardcoded; break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new SelectedEnvironmentData(outEndpoint, sslPinning);
    }
}
