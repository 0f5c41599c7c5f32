package app.engagement.overview

import app.common.ContextId
import app.engagement.EngagementOverviewDomain
import app.engagement.EngagementOverviewRepository
import app.engagement.drivers.EngagementDriversCacheKey
import cache.PageCache
import com.jalvevel.data.overview.ScoreOverviewKt
import task.Deferred
import task.Launcher

/**
 * The engagement overview of a context, read through the scores service and kept per context and
 * way of showing the score (mean or NPS) until invalidated.
 */
class EngagementOverviewStore(
    private val worker: Launcher,
    private val service: EngagementOverviewDriver,
    private val cache: PageCache<EngagementDriversCacheKey, EngagementOverviewDomain>
) : EngagementOverviewRepository {

    override fun getEngagementOverview(contextId: ContextId, showsMean: Boolean): Deferred<EngagementOverviewDomain> = worker.create {
        val key = EngagementDriversCacheKey(contextId, showsMean)
        cache.get(key) ?: service.engagementOverview(contextId.value).await(null).toDomain(showsMean).also { cache.put(key, it) }
    }

    override fun invalidateOverview() = cache.clear()
}

/** Each part is null when the server gave nothing to build it from. */
fun EngagementOverview.toDomain(showsMean: Boolean) = EngagementOverviewDomain(
    id,
    data?.let { ScoreOverviewKt.buildBenchmarkedScore(it, showsMean) },
    data?.nps?.let { ScoreOverviewKt.buildNpsSummary(it, showsMean) },
    previousPeriod?.let { ScoreOverviewKt.buildChangeSummary(it, data, showsMean) },
    participation?.let { ScoreOverviewKt.buildParticipationSummary(it, data) },
    data?.let { ScoreOverviewKt.buildSubdriverList(it, showsMean) }
)
