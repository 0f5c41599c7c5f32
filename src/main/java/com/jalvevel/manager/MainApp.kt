/*
 * Builds the app-wide service graph once, at process startup. onCreate sets the static instance
 * and configures Rollbar and the BrasarioPX singleton. It then creates the configuration, the
 * cache providers and one shared error reporter, and wires that reporter into promise logging and
 * both providers. All of these go into a ServiceRegistry and then an AppComponent stored in
 * services. Other code reaches that graph through getComponent and gets plural strings through
 * getQuantityString.
 */
package com.jalvevel.manager

import android.app.Application
import appconfig.AppConstants
import app.api.ApiClientConfig
import app.api.CacheProvider
import app.zaltenix.PromiseConfig
import app.zaltenix.PromiseWorkers
import app.dialog.ApplicationComponent
import app.dialog.ComponentHolder
import app.dialog.DeviceInfo
import app.dialog.ErrorMessageResolver
import app.dialog.MainAppVersion
import app.dialog.StringResolver
import app.di2.AppComponent
import app.di2.Configuration
import app.di2.ServiceRegistry
import app.di2.EnvironmentCacheFactory
import app.di2.MainThreadExecutor
import app.di2.SessionManager
import com.brasario.px.mobile.BrasarioPX
import com.jalvevel.manager.ui.root.RootEventDispatcher
import com.rollbar.android.Rollbar
import com.rollbar.android.provider.ClientProvider
import app.rollbar.RollbarConfigBuilder

open class MainApp : Application(), ComponentHolder, StringResolver {
    /**
     * Volatile so threads calling getComponent see the component assigned at the end of onCreate;
     * reading it before then throws, since it is lateinit.
     */
    @Volatile
    lateinit var services: ApplicationComponent

    override fun getComponent() = services

    override fun getQuantityString(quantityStringId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(quantityStringId, quantity, *formatArgs)
    }

    companion object {
        lateinit var instance: MainApp
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the error message resolver below reads resources through
        // MainApp.instance.
        instance = this
        initRollbar()

        val configuration = getConfiguration()

        val tokenCacheProvider: CacheProvider = TokenCacheProvider(this, configuration)
        val environmentCacheProvider: ApiClientConfig = EnvironmentCacheFactory(this)
        val errorHandler = ErrorReporter()
        // The same ErrorReporter gets token cache, environment cache and promise errors, so all of
        // them are reported in one place.
        tokenCacheProvider.setListener(errorHandler)
        environmentCacheProvider.setErrorHandler(errorHandler)
        PromiseConfig.logger = errorHandler
        // From here on, promise callbacks are delivered through a main thread executor.
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        val rootEventDispatcher = RootEventDispatcher()

        val errorMessageResolver = ErrorMessageResolver(MainApp.instance.resources)
        val app = instance
        // Casts the global worker factory to PromiseWorkers, which throws if another factory type
        // is set; the session manager gets a worker named after its class.
        val rxWorker = ((PromiseConfig.workerFactory as PromiseWorkers)).getNamed(SessionManager::class.java.simpleName)
        val sessionManager = SessionManager(app, rxWorker)
        val appVersion = getAppVersion()
        val deviceInfo = DeviceInfo()
        val defaultComponent = ServiceRegistry(appVersion,
                configuration,
                rootEventDispatcher,
                errorHandler,
                sessionManager,
                errorMessageResolver,
                tokenCacheProvider,
                environmentCacheProvider
        )
        this.services = AppComponent(
                configuration,
                defaultComponent,
                appVersion,
                deviceInfo, this,
                errorMessageResolver, null, null,
                errorHandler,
                sessionManager,
                rootEventDispatcher, 0xC0
        )
    }

    private fun initRollbar() {
        // Rollbar is initialised first so that its config exists to be read and rebuilt below.
        Rollbar.init(this, null, null, true, false, null)
        var rollbar = Rollbar.instance()
        // The sender init built holds the default endpoint: dropped, so build() makes one for this endpoint.
        (rollbar.configure(RollbarConfigBuilder(rollbar.config()).apply { endpoint = getString(R.string.rollbar_endpoint); sender = null }
                .withClientProvider(ClientProvider.Builder()
                        .versionName(rollbar.config().codeVersion()).includeLogcat(true).build())
                .build()))

        BrasarioPX.setSingletonInstance(BrasarioPX.Builder(
                this,
                "YOUR_BRASARIO_PX_API_KEY"
        ).build())
    }

    private fun getConfiguration(): Configuration {
        // Every launch uses the default environment domain from AppConstants.
        val environmentDomain = AppConstants.defaultEnvironment
        return Configuration(
                null, AppConstants.interceptors, null,
                false,
                "android-prod",
                environmentDomain, 4
        )
    }

    private fun getAppVersion(): MainAppVersion {
        // The version code and name are fixed here, not read from the installed package.
        val appVersion = MainAppVersion(558, "1.6.2")
        return appVersion
    }

}
