/*
 * Builds the data layer behind the improve screens against a StandInServer on port 8080. One
 * ApiClient, error handler and TokenRepository feed every API service, and each repository gets
 * its own named worker from PromiseConfig. Properties initialise in the order written. So the
 * server starts first, and init sets PromiseConfig's logger and main-thread executor before any
 * worker is requested. The token is also read from the server before the repositories are built.
 * Tests take the pieces they need, wait on results with await, and call stop at the end.
 */
package improve2

import android.os.Looper
import app.analytics.Analytics
import app.api.ApiClient
import app.api.ApiErrorHandler
import app.categories.CategoryAPIService
import app.categories.CategoryAPIServiceWorkerDispatcher
import app.contexts.ContextPagedResponse
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.core.SessionManager
import app.di2.MainThreadExecutor
import app.engagement.ClassificationSource
import app.engagement.EngagementDataSource
import app.engagement.EngagementDriverDomain
import app.engagement.EngagementDriverGroupDomain
import app.engagement.EngagementDriverGroupInfoDomain
import app.engagement.EngagementDriversRequest
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.observer.Observable
import app.resources.CompanyResourcesAPIService
import app.resources.CourseAPIService
import app.resources.ImproveResourcesAPIService
import app.token.TokenRepository
import app.zaltenix.PromiseConfig
import cache.PageCache
import com.jalvevel.data.session.SessionRepository
import com.jalvevel.network.JalvevelRetrofitFactory
import data.contexts.ContextsRepository
import data.contexts.PageKey
import data.session.api.SessionApiWorkerDispatcher
import data.session.api.SessionAPIService
import filters.CategoriesDispatcher
import filters.CategoriesRepositoryImpl
import logging.Logger
import org.robolectric.Shadows.shadowOf
import rights.AccessRightsEntity
import stub.server.StandInServer
import task.Deferred
import tracking.TrackingEvent

/**
 * The improve data stack on the stand-in server (127.0.0.1:8080, the Local environment), signed
 * in as manager@acme.example: the app's ApiClient, error handler, token, contexts, session, rights,
 * categories, resources, company resources and course repositories, each on its own worker as the
 * app wires them.
 */
class ImproveStandIn {
    val server: StandInServer = StandInServer.start(8080)

    init {
        // The logger and executor are set on PromiseConfig itself, so they apply to every promise
        // created afterwards, not only to this instance's.
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    fun worker(name: String) = PromiseConfig.workerFactory.getNamed(name)

    /**
     * The cache is backed by a LinkedHashMap, so entries come out in insertion order and latest
     * reverses them, putting the newest first. Putting an existing key again replaces the value
     * but keeps its old position.
     */
    fun <K, V> cache() = object : PageCache<K, V> {
        val map = LinkedHashMap<K, V>()
        override fun get(key: K) = map[key]
        override fun put(key: K, value: V) { map[key] = value }
        override fun remove(key: K) { map.remove(key) }
        override fun clear() = map.clear()
        override fun entries() = map.map { Pair(it.key, it.value) }
        override fun latest() = entries().reversed()
    }

    /**
     * removePrefix only strips a leading "Bearer " when present, and the cached value adds it
     * back, so the token cache holds exactly one prefix either way.
     */
    val jwt: String = server.store().tokenFor("manager@acme.example").removePrefix("Bearer ")
    /** Signed in: the token is in TokenRepository's cache, as after a login. */
    val token = TokenRepository(worker("token"), null, null, null, null, null, null,
        cache<String, String>().apply { put("JALVEVEL_TOKEN_CACHE_KEY", "Bearer $jwt") })
    /**
     * Each environment lookup is a new promise on the environment worker that resolves to
     * Endpoint.hardcoded.
     */
    val api = ApiClient(worker("api"), EnvironmentProvider { worker("environment").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
        emptyList(), JalvevelRetrofitFactory())
    /**
     * Both logout callbacks do nothing, so an auth error cannot end the session between calls; the
     * third argument turns an error type into its name.
     */
    val errors = ApiErrorHandler(object : SessionManager {
        override fun logout(resetAppState: Boolean) {}
        override fun forceLogout() {}
    }, { }, { type, _ -> type.name }, PromiseConfig.logger)
    val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() {}
    }

    /**
     * The contexts repository gets plain in-memory caches for its storage and pages, and a bare
     * Observable in place of an observer dispatcher.
     */
    val contexts = ContextsRepository(worker("contexts"), cache<String, String>(), cache<PageKey, ContextPagedResponse>(),
        ContextsApiWorkerDispatcher(ContextsApi(api, token, errors), worker("contextsApi")), Observable())
    val session = SessionRepository(worker("session"), SessionApiWorkerDispatcher(SessionAPIService(api, token, errors), worker("sessionApi")), analytics, null, 0)
    /**
     * Rights are built over the same contexts and session instances above rather than their own,
     * so they see the same cached data.
     */
    val rights = AccessRightsEntity(contexts, session, worker("rights"))
    val categories = CategoriesDispatcher(CategoriesRepositoryImpl(CategoryAPIServiceWorkerDispatcher(CategoryAPIService(api, token, errors), worker("categoriesApi")), cache()),
        worker("categories"))
    val resources = ImproveResourcesRepository(worker("resources"), ImproveResourcesAPIService(api, token, errors, worker("resourcesApi")), cache())
    val companyResources = CompanyResourceRepository(worker("companyResources"), CompanyResourcesAPIService(api, token, errors, worker("companyApi")), cache())
    val courses = CourseAPIService(api, token, errors, worker("courses"), cache())

    /**
     * Acme's drivers grouped as the overview's drivers repository gives them (it isn't in the
     * build yet): growth is the priority, the others are not; engagement and its sub drivers too.
     */
    val drivers = object : EngagementDataSource {
        // Ids follow the sub driver when there is one. For example, driver("autonomy",
        // "Flexibility", "flexibility") gets the id cat-flexibility and still carries cat-autonomy
        // and autonomy as its legacy fields.
        private fun driver(legacy: String, name: String, sub: String? = null) =
            EngagementDriverDomain("cat-" + (sub ?: legacy), name, sub, "cat-$legacy", legacy, sub, null, null, null, null, emptyList(), null, null, emptyList())

        // The request is ignored, and each call builds the same two groups on the drivers worker:
        // Growth alone as priority, then Workload, Engagement, Autonomy and Flexibility as other.
        override fun getEngagementDrivers(request: EngagementDriversRequest) = worker("drivers").create {
            listOf(EngagementDriverGroupDomain(EngagementDriverGroupInfoDomain(ClassificationSource.PRIORITY, null), listOf(driver("growth", "Growth"))),
                EngagementDriverGroupDomain(EngagementDriverGroupInfoDomain(ClassificationSource.OTHER, null),
                    listOf(driver("workload", "Workload"), driver("engagement", "Engagement"), driver("autonomy", "Autonomy"), driver("autonomy", "Flexibility", "flexibility"))))
        }
        // Each call returns a new Observable, so an observer added through one call is never
        // reached through another.
        override fun getDriverChanged() = Observable<Unit>()
        override fun invalidateDrivers() {}
        override fun resetState() {}
    }

    /**
     * Blocks for up to ten seconds and gives the value, or fails if the promise fails or runs out
     * of time.
     */
    fun <T> await(deferred: Deferred<T>): T = deferred.await(10_000L)

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() = server.stop()

}
