package improve2

import android.os.Looper
import app.api.ApiClient
import app.api.ApiErrorHandler
import app.common.ContextId
import app.contexts.ContextPagedResponse
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.core.SessionManager
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.filter.CategoriesSource
import app.filter.Category
import app.filter.CategoryId
import app.observer.Observable
import app.resources.CompanyResourcesAPIService
import app.resources.CourseAPIService
import app.resources.ImproveResourcesAPIService
import app.token.TokenProvider
import app.zaltenix.PromiseConfig
import cache.PageCache
import com.jalvevel.data.session.SessionMapper
import com.jalvevel.network.JalvevelRetrofitFactory
import data.contexts.ContextsRepository
import data.contexts.PageKey
import data.session.api.SessionAPIService
import logging.Logger
import org.robolectric.Shadows.shadowOf
import rights.Right
import session.Session
import session.SessionSource
import stub.server.StandInServer
import task.Deferred

/**
 * The improve data stack on the stand-in server (127.0.0.1:8080, the Local environment), signed
 * in as manager@acme.example: the app's ApiClient, error handler, contexts, session, resources,
 * company resources and course repositories. Categories are the stand-in's drivers, as the app's
 * categories repository maps them.
 */
class ImproveStandIn {
    val server: StandInServer = StandInServer.start(8080)

    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    fun worker(name: String) = PromiseConfig.workerFactory.getNamed(name)

    fun <K, V> cache() = object : PageCache<K, V> {
        val map = LinkedHashMap<K, V>()
        override fun get(key: K) = map[key]
        override fun put(key: K, value: V) { map[key] = value }
        override fun remove(key: K) { map.remove(key) }
        override fun clear() = map.clear()
        override fun entries() = map.map { Pair(it.key, it.value) }
        override fun latest() = entries().reversed()
    }

    val jwt: String = server.store().tokenFor("manager@acme.example").removePrefix("Bearer ")
    val token = TokenProvider { worker("token").create { "Bearer $jwt" } }
    val api = ApiClient(worker("api"), EnvironmentProvider { worker("environment").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
        emptyList(), JalvevelRetrofitFactory())
    val errors = ApiErrorHandler(object : SessionManager {
        override fun logout(resetAppState: Boolean) {}
        override fun forceLogout() {}
    }, { }, { type, _ -> type.name }, PromiseConfig.logger)

    val contexts = ContextsRepository(worker("contexts"), cache<String, String>(), cache<PageKey, ContextPagedResponse>(),
        ContextsApiWorkerDispatcher(ContextsApi(api, token, errors), worker("contextsApi")), Observable())
    val session = SessionSource {
        worker("session").create {
            val data = SessionAPIService(api, token, errors).fetchSession().sessionData
            Session(data.id, SessionMapper.toSession(data.company), null, data.rights.map { Right(it) }, null)
        }
    }
    val categories = object : CategoriesSource {
        override fun get(): Deferred<List<Category>> = worker("categories").create {
            listOf("autonomy" to "Autonomy", "growth" to "Growth", "workload" to "Workload")
                .map { Category.DriverCategory(it.second, CategoryId("cat-" + it.first), it.first, "", false) }
        }
        override fun resetState() {}
    }
    val resources = ImproveResourcesRepository(worker("resources"), ImproveResourcesAPIService(api, token, errors, worker("resourcesApi")), cache())
    val companyResources = CompanyResourceRepository(worker("companyResources"), CompanyResourcesAPIService(api, token, errors, worker("companyApi")), cache())
    val courses = CourseAPIService(api, token, errors, worker("courses"), cache())

    fun <T> await(deferred: Deferred<T>): T = deferred.await(10_000L)

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() = server.stop()

    companion object {
        val CONTEXT = ContextId("cx-acme")
    }
}
