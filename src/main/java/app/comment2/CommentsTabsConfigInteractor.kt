/*
 * Runs each build on the worker: it checks the sensitive-read right, posts the unread count, then
 * reads the engagement drivers of the current session and sorts them by classification. All three
 * subscriptions share one unread-count registry, created once and handed out in every
 * InteractorResponse, so counts posted later by the init listeners reach screens holding an
 * earlier response. Tab, metadata and badge subjects are other repositories' registries passed
 * through as they are; the interactor keeps no state of its own beyond that registry and its
 * subscription key.
 */
package app.comment2

import app.contexts.SelectedContextRepository
import app.engagement.DriverCategory
import app.engagement.EngagementDataSource
import app.engagement.EngagementMapperKt
import app.filter.SelectedFilter
import app.filter.SelectedFilterRepository
import app.observer.ObservableWorkerDispatcher
import app.observer.ObserverImpl
import app.observer.ObserverKey
import app.observer.ObserverRegistry
import rights.AccessRights
import rights.Feature
import task.Deferred
import task.Launcher

/**
 * Builds the comments tabs of the selected context: ALL and NEW, and SENSITIVE when the context's
 * rights let the manager read sensitive comments; the priority drivers for the header. The unread
 * count goes to the tab badges on each build and again whenever the comments change or another
 * context is chosen.
 */
class CommentsTabsConfigInteractor(
    private val worker: Launcher,
    private val accessRights: AccessRights,
    private val unreadCountRepository: FilterInteractor,
    private val selectedContextRepository: SelectedContextRepository,
    commentDataChangedObservable: ObserverRegistry<Unit>,
    private val defaultTabChangedObservable: ObserverRegistry<CommentsFilterType>,
    private val selectedFilterRepository: SelectedFilterRepository,
    private val engagementDataSource: EngagementDataSource,
    private val driversRequestProvider: SessionProvider,
) : CommentsTabsConfigApi {
    /**
     * Created once per interactor; every build returns this same instance, so the posts from build
     * and from both listeners land on one registry.
     */
    private val unreadCountObservable: ObserverRegistry<UnreadCount> = ObservableWorkerDispatcher(worker, null, 2)
    /**
     * Key under which both init subscriptions are registered.
     */
    private val disposables = ObserverKey(null, 1)

    init {
        // postUnreadCount awaits two deferreds, so the listeners are given the worker to run it
        // on.
        commentDataChangedObservable.add(disposables, false, false, ObserverImpl(worker) { postUnreadCount() })
        selectedContextRepository.selectedContextObservable.add(disposables, false, false, ObserverImpl(worker) { postUnreadCount() })
    }

    override fun build(): Deferred<InteractorResponse> = worker.create {
        val tabs = mutableListOf(CommentsFilterType.ALL.filterConfiguration, CommentsFilterType.NEW.filterConfiguration)
        // Awaited inside the worker task; without the right the response has only the ALL and NEW
        // configurations, in that order.
        if (accessRights.hasContextRights(Feature.CommentReadFeature.CommentSensitiveRead.INSTANCE).await(null)) {
            tabs += CommentsFilterType.SENSITIVE.filterConfiguration
        }
        // Posted before the drivers are read, so the badges get a value even while the drivers
        // request is still pending.
        postUnreadCount()
        // With no session there is no request and both driver lists are empty; otherwise the
        // drivers of every group are flattened into one list.
        val drivers = driversRequestProvider.session?.let { request ->
            engagementDataSource.getEngagementDrivers(request).await(null).flatMap { it.drivers }.map { EngagementMapperKt.toEngagementDriver(it) }
        }.orEmpty()
        // Drivers of any other classification are dropped: for drivers A PRIORITY, B
        // SUGGESTED_PRIORITY and C of another kind, the lists are [A] and [B].
        InteractorResponse(tabs, unreadCountObservable, defaultTabChangedObservable,
            drivers.filter { it.classification == DriverCategory.PRIORITY },
            drivers.filter { it.classification == DriverCategory.SUGGESTED_PRIORITY })
    }

    /**
     * Reads the selected context at each call, so after a context change the count is that of the
     * new context.
     */
    private fun postUnreadCount() {
        val contextId = selectedContextRepository.selectedContext.await(null).contextDomain.contextId
        unreadCountObservable.postValue(unreadCountRepository.loadUnreadCount(contextId).await(null))
    }

    override fun getTabsSubject(): ObserverRegistry<Unit> = selectedContextRepository.selectedContextObservable

    override fun getMetadataSubject(): ObserverRegistry<Unit> = engagementDataSource.driverChanged

    override fun getBadgeSubject(): ObserverRegistry<SelectedFilter> = selectedFilterRepository.selectedFilter
}
