package app.api

import app.environment.EnvironmentProvider
import app.environment.EnvironmentUtils
import app.environment.SelectedEnvironmentData
import okhttp3.Interceptor
import task.Deferred
import task.Launcher

/**
 * The app's REST client holder: hands out the API built by factory for the selected environment,
 * and builds a new one when the selection changes. Runs on worker, so one build at a time.
 */
class ApiClient(
    private val worker: Launcher,
    private val environmentProvider: EnvironmentProvider,
    private val interceptors: Collection<Interceptor>,
    private val factory: ResponseFactory
) : ApiProvider {
    private var api: ApiService? = null
    private var builtFor: SelectedEnvironmentData? = null

    override fun get(): Deferred<ApiService> = worker.create {
        val selected = environmentProvider.environmentData.await(null)
        api?.takeIf { builtFor == selected }
            ?: factory.create(EnvironmentUtils.toEnvironment(selected), interceptors).also { api = it; builtFor = selected }
    }
}
