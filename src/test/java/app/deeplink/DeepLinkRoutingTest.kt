/*
 * Builds DeepLinkInteractor with real repositories over the test server, and with lambdas that
 * record what it does in synchronized lists: the screens it shows, the intents it opens, the URLs
 * it offers to receivers and the dialogs it raises. route clears the shown list, awaits one
 * routing and returns the single element shown. init clears the first-navigation flag and selects
 * the first context, so links route at once unless a test sets the flag back.
 */
package app.deeplink

import app.api.StandInFixture
import app.baseurl.BaseURLService
import app.cache.MemoryStorage
import app.categories.CategoryAPIService
import app.categories.CategoryAPIServiceWorkerDispatcher
import app.comment2.CommentsFilterType
import app.common.ContextId
import app.common.Page
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.conversation2.ConversationRepository
import app.conversation2.MessageKind
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.filter.Filter
import app.login.MailLinkActionRepository
import app.observer.Observable
import app.observer.ObservableWorkerDispatcher
import app.presenter.DialogCommand
import app.presenter.DisplayElement
import app.presenter.IntentAction
import data.contexts.ContextsRepository
import data.notifications.NotificationRepository
import filters.CategoriesDispatcher
import filters.CategoriesRepositoryImpl
import filters.SelectedFilterDispatcher
import filters.SelectedFilterStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * Deep and mail links through DeepLinkInteractor as the app builds it, against the stand-in
 * server (Local environment), signed in as the manager of Acme: each route's screen, the context a
 * link selects, the filters a comments link applies, tracked /CL0/ links resolved by their
 * mailLinkId, and links that match no route going to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {
    private val f = StandInFixture()
    private val token = f.tokenOf("manager@acme.example")
    /**
     * Synchronized because the callbacks run on the interactor's workers while the test thread
     * reads the lists.
     */
    private val shown = Collections.synchronizedList(mutableListOf<DisplayElement>())
    private val opened = Collections.synchronizedList(mutableListOf<IntentAction>())
    private val dialogs = Collections.synchronizedList(mutableListOf<DialogCommand>())
    private val offered = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Counts clear() calls on the conversation repository; a conversation link is expected to
     * clear it once.
     */
    private var conversationsCleared = 0
    private val contexts = ContextsRepository(
        f.worker("ContextsRepository"), MemoryStorage(), MemoryStorage(),
        ContextsApiWorkerDispatcher(ContextsApi(f.api, token, f.errorHandler), f.worker("ContextsSource")),
        ObservableWorkerDispatcher(f.worker("observers"), null, 2)
    )
    private val filter = SelectedFilterDispatcher(SelectedFilterStore(null, f.worker("observers"), null, 5), null, f.worker("SelectedFilterDispatcher"), 2)
    /**
     * Receives the comments tab a link asks for; sensitive=1 sets it to SENSITIVE.
     */
    private val defaultTab = Observable<CommentsFilterType>()
    /**
     * Posting here releases a link held while the first navigation is pending.
     */
    private val navigationBuilt = Observable<Unit>()
    private val state = NotificationRepository(f.worker("SettingsState"), MemoryStorage())
    private val environment = EnvironmentProvider { f.worker("EnvironmentRepository").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } }
    /**
     * Routing may call only resetState and clear; the other methods throw, so a route that fetches
     * or sends messages fails the test.
     */
    private val conversations = object : ConversationRepository {
        override fun resetState() {}
        override fun clear() { conversationsCleared++ }
        override fun getFirstPage(contextId: ContextId) = throw UnsupportedOperationException()
        override fun getPage(page: Page) = throw UnsupportedOperationException()
        override fun sendMessage(contextId: ContextId, otherContextId: ContextId, messageKind: MessageKind, text: String) = throw UnsupportedOperationException()
    }
    /**
     * The receiver lambda records each URL and answers false, so no receiver takes a link, and one
     * that matches no route goes on to the browser intent.
     */
    private val interactor = DeepLinkInteractor(
        f.worker("DeepLinkInteractor"), { shown += it },
        { url, _ -> offered += url; f.worker("receiver").create { false } },
        { opened += it }, conversations, SurveyLinkRepository(BaseURLService(f.worker("BaseURLService"), environment)),
        state, {}, navigationBuilt,
        CategoriesDispatcher(CategoriesRepositoryImpl(CategoryAPIServiceWorkerDispatcher(CategoryAPIService(f.api, token, f.errorHandler), f.worker("categories")), MemoryStorage()), f.worker("CategoriesDispatcher")),
        contexts, filter, defaultTab, { dialogs += it },
        MailLinkActionRepository(f.api, token, f.errorHandler, f.worker("MailLinkActionRepository"))
    )

    init {
        // With the flag set, routing would wait for navigationBuilt, as the last test shows.
        state.setFirstNavigationPending(false)
        contexts.selectContext(ContextId("cx-acme"))
    }

    @After
    fun stop() = f.stop()

    private fun route(link: String): DisplayElement? {
        shown.clear()
        // await blocks the test thread for up to 10 s until routing finishes; Uri2's null and 2
        // are passed as given.
        interactor.routeDeepLink(DeepLinkType.Uri2(link, null, 2)).await(10_000L)
        // Returns null when nothing was shown, and also when more than one element was shown.
        return shown.singleOrNull()
    }

    @Test
    fun eachRouteOpensItsScreen() {
        assertEquals(DisplayElement.OverviewElement.INSTANCE, route("https://app.example/dashboard"))
        assertEquals(DisplayElement.ImproveElement.INSTANCE, route("https://app.example/improve"))
        assertEquals(DisplayElement.PrinoTixElement("c-1"), route("https://app.example/course/c-1"))
        // A course link without an id falls back to the improve screen.
        assertEquals(DisplayElement.ImproveElement.INSTANCE, route("https://app.example/course"))
        // A link on the survey host opens the survey player with the whole URL.
        assertEquals(DisplayElement.SurveyPlayerElement(null, "https://survey.example/answer/r-1", 1), route("https://survey.example/answer/r-1"))
        assertEquals(DisplayElement.CommentElement("cm-1", null), route("https://app.example/dashboard/comments/cm-1"))
        // The driver id is looked up through the categories API, which gives the parent key,
        // engagement, and the driver's own key, loyalty.
        assertEquals(DisplayElement.DriverElement("cat-loyalty", "engagement", "loyalty"), route("https://app.example/dashboard/driver/cat-loyalty/comments"))
        // An id the categories don't know falls back to the overview.
        assertEquals(DisplayElement.OverviewElement.INSTANCE, route("https://app.example/dashboard/driver/no-such-driver"))
        // A path that matches nothing shows no screen, and because opened stays empty, it doesn't
        // reach the browser either.
        assertEquals(null, route("/ignore"))
        assertEquals(emptyList<IntentAction>(), opened)
    }

    @Test
    fun commentLinksSelectTheContextApplyTheFiltersAndOpenConversations() {
        val conversation = route("https://app.example/dashboard/comments/cm-1?conversation=true&kind=note&contextId=cx-sales")
        // The element carries the comment id, the link's contextId, false, the kind from
        // kind=note, and 4, as given.
        assertEquals(DisplayElement.ConversationElement("cm-1", "cx-sales", false, MessageKind.note, 4), conversation)
        assertEquals(1, conversationsCleared)
        // The link's contextId also becomes the selected context.
        assertEquals(ContextId("cx-sales"), contexts.selectedContext.await(10_000L).contextDomain.contextId)

        // A sensitive comments push arrives as this link (RootIntentViewModel).
        assertEquals(DisplayElement.CommentsElement.INSTANCE, route("/dashboard/comments?contextId=cx-team&sensitive=1&people=promoter&acknowledged=off"))
        assertEquals(ContextId("cx-team"), contexts.selectedContext.await(10_000L).contextDomain.contextId)
        // The link's query is read into the selected filter. people=promoter gives AudioTypeOption
        // and acknowledged=off gives RemoteLocationOption, the options that FilterParamsKt maps to
        // responseType promoter and acknowledgedAt null.
        val selected = filter.results.await(10_000L).selectedFilter
        assertEquals(Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE, selected.scoreResponseType)
        assertEquals(Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE, selected.acknowledgements)
        assertEquals(CommentsFilterType.SENSITIVE, defaultTab.value)
    }

    @Test
    fun trackedMailLinksAreResolvedByTheServer() {
        // Wraps a link in the tracked form: the target is URL-encoded as a single path segment
        // after /CL0/, followed by two more segments kept as given.
        fun tracked(link: String) = "https://click.example/CL0/" + java.net.URLEncoder.encode(link, "UTF-8") + "/1/0100abc"
        // A redirect routes the path the server names.
        assertEquals(DisplayElement.CommentElement("cm-1", null), route(tracked("https://app.example/dashboard/comments?mailLinkId=ml-comment")))
        // Completed ends routing; the unsubscribe was done on the server.
        assertEquals(null, route(tracked("https://app.example/dashboard?mailLinkId=ml-unsubscribe")))
        // The flag defaults to true if it is missing, so reading false proves the server switched
        // it off.
        assertEquals(false, f.server.store().account("manager@acme.example").path("mobileNotifications").path("daily").asBoolean(true))
        // A link the server doesn't know ends routing with its message.
        assertEquals(null, route(tracked("https://app.example/dashboard?mailLinkId=ml-nope")))
        // Only the unknown link raised a dialog; the two links before it raised none.
        assertEquals(listOf(DialogCommand.Message("Unknown mail link")), dialogs)
    }

    @Test
    fun aLinkNoRouteMatchesGoesToTheBrowserAfterTheReceivers() {
        // The link ends in an encoded carriage return and line feed, and both the offered URL and
        // the opened URL have them stripped.
        assertEquals(null, route("https://www.example.org/pricing?plan=team%0D%0A"))
        assertEquals(listOf("https://www.example.org/pricing?plan=team"), offered)
        // WebBrowserExternal's null and 2 are passed as given.
        assertEquals(listOf<IntentAction>(IntentAction.WebBrowserExternal("https://www.example.org/pricing?plan=team", null, 2)), opened)
    }

    @Test
    fun theFirstLinkWaitsForTheNavigationAndASurveyPushOpensItsPage() {
        // With the flag set, routing completes without showing anything.
        state.setFirstNavigationPending(true)
        interactor.routeDeepLink(DeepLinkType.Uri2("https://app.example/improve", null, 2)).await(10_000L)
        assertEquals(emptyList<DisplayElement>(), shown)
        // The held link is delivered on another thread, so the test polls every 20 ms for up to 10
        // s.
        navigationBuilt.postValue(Unit)
        val deadline = System.currentTimeMillis() + 10_000
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf<DisplayElement>(DisplayElement.ImproveElement.INSTANCE), shown)
        // Delivering the held link also clears the flag.
        assertEquals(false, state.isFirstNavigationPending.await(10_000L))

        shown.clear()
        // A survey push builds its URL from the selected environment's base URL, /answer/ and the
        // id. It shows that URL in the survey player instead of opening a browser.
        interactor.routeDeepLink(DeepLinkType.Survey("r-9")).await(10_000L)
        assertEquals(listOf<DisplayElement>(DisplayElement.SurveyPlayerElement(null, "http://127.0.0.1:8080/answer/r-9", 1)), shown)
        assertTrue(opened.isEmpty())
    }
}
