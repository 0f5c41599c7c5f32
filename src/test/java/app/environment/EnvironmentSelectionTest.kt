/*
 * Checks that two environment cache entries change the base URL that BaseURLService resolves. It
 * also checks that saving an environment writes both entries and triggers one analytics reset.
 * Each call to cache() and repository() builds new objects: the memory tier is empty and the disk
 * tier uses the same directory name. Every read therefore sees what was last written to disk. The
 * fixture's EnvironmentProvider reads a newly built repository on each call, so API requests
 * follow the entries as they stand.
 */
package app.environment

import app.analytics.Analytics
import app.api.StandInFixture
import app.baseurl.BaseURLService
import app.cache.DiskStorage
import app.cache.MemoryStorage
import app.cache.TieredCache
import app.contextsapi.ContextsApi
import app.environment2.SelectedEnvironmentDomain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.TrackingEvent
import app.environment2.Endpoint as DomainEndpoint

/**
 * The server is chosen by a setting: the environment cache keys EnvironmentRepository reads select
 * the Local environment (127.0.0.1:8080); without them the configured default applies.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSelectionTest {
    /**
     * Counts Analytics.reset calls. The test expects exactly one after an environment is saved.
     */
    private var resets = 0
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() { resets++ }
    }

    // The disk cache EnvironmentCacheFactory builds, so the keys are what a device would hold.
    private fun cache() = TieredCache(MemoryStorage(), DiskStorage(null, RuntimeEnvironment.getApplication(), "JALVEVEL_ENVIRONMENT_CACHE_DIRECTORY"))

    /**
     * The provider builds a new repository each time it is called, so a request made after the
     * entries change uses the new server.
     */
    private val fixture = StandInFixture(EnvironmentProvider { repository().environmentData })

    private fun repository(): EnvironmentRepository = EnvironmentRepository(fixture.worker("EnvironmentRepository"), cache(), analytics, SelectedEnvironmentDomain(DomainEndpoint.production, true))

    @After
    fun stop() = fixture.stop()

    private fun baseUrl() = BaseURLService(fixture.worker("BaseURLService"), repository()).baseUrl.await(10_000L)

    @Test
    fun cacheKeysSelectTheLocalServerAndTheDefaultAppliesWithoutThem() {
        // With no entries on disk, the production domain passed to the repository decides the URL.
        assertEquals("https://api.vendor.example/v1", baseUrl())

        cache().apply {
            put("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT", "hardcoded")
            put("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL", "false")
        }
        assertEquals("http://127.0.0.1:8080/v1", baseUrl())
        // A real request through the fixture's API reaches the local server selected above and
        // returns an empty context list for this token.
        val contexts = ContextsApi(fixture.api, fixture.tokenOf("employee@acme.example"), fixture.errorHandler).fetchContexts()
        assertEquals(emptyList<Any>(), contexts.contexts)

        // Saving returns before the writes land, so the loop below polls both keys every 20 ms.
        // The deadline is shared with the reset wait and ends 10 seconds from here.
        repository().saveSelectedEnvironment(SelectedEnvironmentDomain(DomainEndpoint.staging, true))
        val deadline = System.currentTimeMillis() + 10_000
        // The endpoint key is written before the SSL key: both are waited for.
        while ((cache().get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT") != "staging" || cache().get("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL") != "true") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(SelectedEnvironmentData(Endpoint.staging, true), repository().environmentData.await(10_000L))
        // The analytics reset also happens asynchronously. The count must then be exactly 1, not
        // merely nonzero.
        while (resets == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(1, resets)
    }
}
