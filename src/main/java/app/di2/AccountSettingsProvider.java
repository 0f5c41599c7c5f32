/*
 * Builds a PushNotificationsRepository each time this zero-argument Kotlin function is invoked.
 * The account settings API comes from the graph's app dependencies. It is wrapped in an
 * AccountSettingsWorkerDispatcher with its own named launcher. The repository then gets a second
 * launcher, that dispatcher, and a fresh MemoryCache built from the configuration's cache
 * settings.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.cache.MemoryCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jalvevel.data.settings.PushNotificationsRepository;
import data.accountsettings.AccountSettingsAPIService;
import data.accountsettings.AccountSettingsWorkerDispatcher;
import task.Launcher;

public final class AccountSettingsProvider extends Lambda implements Function0 {
    public final AppComponent graph;
    public final Configuration configuration;

    public AccountSettingsProvider(AppComponent graph, Configuration configuration) {
        super(0);
        this.graph = graph;
        this.configuration = configuration;
    }

    @Override
    public Object invoke() {
        AccountSettingsAPIService session = graph.appDependencies.getAccountSettingsApi();
        // Launchers are looked up by simple class name, so this one is requested under
        // "AccountSettingsWorkerDispatcher" and differs from the store launcher below.
        Launcher apiWorkerLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(AccountSettingsWorkerDispatcher.class.getSimpleName());

        AccountSettingsWorkerDispatcher api = new AccountSettingsWorkerDispatcher(session, apiWorkerLauncher);
        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(PushNotificationsRepository.class.getSimpleName());
        return new PushNotificationsRepository(storeLauncher, new MemoryCache<>(configuration.cacheConfig, null, 2), api);
    }
}
