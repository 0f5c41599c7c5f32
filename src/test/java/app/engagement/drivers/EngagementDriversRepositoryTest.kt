/*
 * Builds an EngagementDriversRepository whose score source returns a fixed CategoryScoreGroup,
 * then checks how getEngagementDrivers turns those scores into ordered groups of named drivers.
 * The score, sub and driver helpers build the CategoryScore and CategoryData inputs. Only the
 * score source is ever used. The other lambda and the PriorityRequestApi throw if called, so the
 * grouping must come from the scores alone. The test awaits the result and compares each group's
 * classification, the first group's setter, and the driver names.
 */
package app.engagement.drivers

import app.cache.MemoryStorage
import app.common.ContextId
import app.conversation.EmployeeData
import app.di2.MainThreadExecutor
import app.engagement.ClassificationSource
import app.engagement.EngagementDriversRequest
import app.observer.ObservableWorkerDispatcher
import app.request.PriorityRequest
import app.request.PriorityRequestApi
import app.zaltenix.PromiseConfig
import filters.CategoryData
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the overview's driver groups are formed from the context's driver scores. */
@RunWith(RobolectricTestRunner::class)
class EngagementDriversRepositoryTest {
    /**
     * Kotlin runs the init block and property initialisers in textual order, so PromiseConfig has
     * its logger and main-thread executor before the worker below is taken from workerFactory.
     */
    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    private val worker = PromiseConfig.workerFactory.getNamed("drivers")
    /**
     * Every method throws through error(), so any priority call made while grouping fails the
     * test.
     */
    private val noPriorities = object : PriorityRequestApi {
        override fun removePriority(priorityRequest: PriorityRequest) = error("not asked")
        override fun setPriority(priorityRequest: PriorityRequest) = error("not asked")
        override fun acceptPriority(priorityRequest: PriorityRequest) = error("not asked")
        override fun rejectPriority(priorityRequest: PriorityRequest) = error("not asked")
    }
    private val lea = EmployeeData("em-lea", "Lea", "Holm", "Lea Holm", null)
    private val growth = CategoryData("cat-growth", "Growth", "growth", null, "", false, null)

    /**
     * The category id is null when the category is null. Type, status, setter and rank are filled
     * in, and the other positions stay null.
     */
    private fun score(category: CategoryData?, type: CategoryType?, rank: Int?, status: ResponseStatus? = null, by: EmployeeData? = null) =
        CategoryScore(category?.id, category, null, null, null, type, status, by, null, rank)

    /**
     * A subdriver takes its parent's legacyDriver and has the parent as its last argument. The
     * assertion expects it reported as "Parent > Sub", for example "Autonomy > Flexibility".
     */
    private fun sub(name: String, parent: CategoryData) = CategoryData("cat-$name", name, parent.legacyDriver, name.lowercase(), "", false, parent)

    /**
     * A top-level driver with no parent, keyed by the lowercased name: "Workload" gives id
     * "cat-workload" and legacy key "workload".
     */
    private fun driver(name: String) = CategoryData("cat-${name.lowercase()}", name, name.lowercase(), null, "", false, null)

    @Test
    fun groupsByClassificationAndSetterInPriorityOrderWithDriversByRank() {
        val autonomy = driver("Autonomy")
        // The assertions below trace these inputs. Growth, which has a setter, becomes PRIORITY.
        // Workload, a priority with no setter, becomes SUGGESTED_PRIORITY. The rejected Openness
        // falls to OTHER. The Learning subdriver has no type and is dropped, as is the score with
        // no category. The two strengths sort by rank, 1 before 2.
        val scores = listOf(
            score(driver("Workload"), CategoryType.PRIORITY, 9),
            score(autonomy, CategoryType.STRENGTH, 2),
            score(sub("Learning", growth), null, 8),
            score(growth, CategoryType.PRIORITY, 7, by = lea),
            score(sub("Flexibility", autonomy), CategoryType.STRENGTH, 1),
            score(driver("Openness"), CategoryType.PRIORITY, 3, ResponseStatus.REJECTED, lea),
            score(null, CategoryType.STRENGTH, 1)
        )
        val service = PromiseConfig.workerFactory.getNamed("scores")
        // The scores are produced on their own named worker, and both storages start empty.
        val repository = EngagementDriversRepository(worker, { service.create { CategoryScoreGroup(scores) } }, MemoryStorage(),
            { error("not asked") }, MemoryStorage(), noPriorities, ObservableWorkerDispatcher(worker, null, 2))

        val groups = repository.getEngagementDrivers(EngagementDriversRequest(ContextId("cx-acme"), true)).await(10_000L)

        assertEquals(listOf(ClassificationSource.PRIORITY, ClassificationSource.SUGGESTED_PRIORITY, ClassificationSource.STRENGTH, ClassificationSource.OTHER),
            groups.map { it.info.classification })
        // The first group's setter is the employee passed as by for Growth.
        assertEquals("Lea Holm", groups[0].info.setBy.name)
        // Ranked within a group; a subdriver is named after its driver; OTHER subdrivers and scores without a category are left out.
        assertEquals(listOf(listOf("Growth"), listOf("Workload"), listOf("Autonomy > Flexibility", "Autonomy"), listOf("Openness")),
            groups.map { g -> g.drivers.map { listOfNotNull(it.driverName, it.subdriverName).joinToString(" > ") } })
    }
}
