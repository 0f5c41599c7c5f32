/*
 * Holds app-wide constants fixed in a static initializer: no extra OkHttp interceptors, and the
 * production endpoint as the default environment.
 */
package appconfig;

import app.environment2.Endpoint;
import app.environment2.SelectedEnvironmentDomain;

import kotlin.collections.EmptyList;

import java.util.List;

import rights.EmployeeDashboardFeature;
import rights.Feature;

import okhttp3.Interceptor;

public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    public static final List<Interceptor> interceptors;

    public static final SelectedEnvironmentDomain defaultEnvironment;

    static {
        // Both employee dashboard flags are switched off as a side effect of first loading this
        // class. Code that reads them before AppConstants loads sees whatever value they held
        // until then.
        Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE.flag.set(false);
        EmployeeDashboardFeature.INSTANCE.flag.set(false);
        interceptors = EmptyList.INSTANCE;
        defaultEnvironment = new SelectedEnvironmentDomain(Endpoint.production, true);
    }
}
