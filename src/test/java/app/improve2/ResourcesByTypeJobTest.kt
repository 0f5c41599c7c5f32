/*
 * Builds an ImproveResourcesInteractor over the ImproveStandIn services, with a selected-filter
 * store that holds at most one driver category. It checks which general and company resources
 * fetchResources returns for each resource type. Each resources() call builds a new filter store
 * and interactor, so cases share only the ImproveStandIn, which is stopped after each test.
 */
package app.improve2

import app.filter.Category
import app.filter.CategoryId
import app.filter.SelectedFilter
import app.observer.Observable
import filters.SelectedFilterDispatcher
import filters.SelectedFilterStore
import improve2.ImproveStandIn
import improve3.ResourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Resources of one type for the driver chosen in the filter, read from the stand-in (job 23). */
@RunWith(RobolectricTestRunner::class)
class ResourcesByTypeJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * A null driver leaves the category empty. Otherwise the id is "cat-" plus the driver, so
     * "growth" gives "cat-growth".
     */
    private fun resources(type: ResourceType, driver: String?): ImproveResourcesResult {
        val category = driver?.let { Category.DriverCategory(it, CategoryId("cat-$it"), it, "", false) }
        val worker = standIn.worker("filter")
        // The category is the fifth value of SelectedFilter, and the dispatcher and store share
        // one worker.
        val filter = SelectedFilterDispatcher(SelectedFilterStore(SelectedFilter(null, null, null, null, category, null), worker, null, 4), null, worker, 2)
        val interactor = ImproveResourcesInteractor(standIn.worker("resources"), standIn.resources, standIn.companyResources, standIn.contexts,
            standIn.categories, filter, standIn.session, Observable<Unit>(), null, 0x100)
        return standIn.await(interactor.fetchResources(type))
    }

    @Test
    fun articlesForADriverComeWithTheCompanysOwn() {
        val growth = resources(ResourceType.ARTICLE, "growth")

        assertEquals(listOf("tu-2"), growth.allResources.map { it.id })
        assertEquals(listOf("Learning budget"), growth.improveCompanyResources.resources.map { it.title })
    }

    @Test
    fun typeAndDriverFilterTheLists() {
        // Without a driver every article is listed; a link counts as an article.
        assertEquals(listOf("Balancing the load", "Career conversations"), resources(ResourceType.ARTICLE, null).allResources.map { it.title })
        assertEquals(listOf("Flexible work policy", "Learning budget"), resources(ResourceType.ARTICLE, null).improveCompanyResources.resources.map { it.title })
        // Videos hold only videos, and the company has none.
        assertEquals(listOf("tu-1"), resources(ResourceType.VIDEO, null).allResources.map { it.id })
        // When the company has nothing of the type, the company part is null rather than an empty
        // list.
        assertNull(resources(ResourceType.VIDEO, null).improveCompanyResources)
        // Micro courses of another driver's filter are left out.
        assertEquals(listOf("cs-2"), resources(ResourceType.MICRO_COURSE, "growth").allResources.map { it.id })
        // A driver with no matching courses gives null rather than an empty list.
        assertNull(resources(ResourceType.MICRO_COURSE, "workload").allResources)
    }
}
