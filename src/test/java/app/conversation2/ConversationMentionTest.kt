/*
 * Builds ConversationInteractorImpl with the real conversation and mention repositories from
 * ConversationStandIn, and proxies for its other collaborators. It then checks mention search,
 * picking and posting against the test server. A query needs @ before the typed name, and a pick
 * rewrites the text to the full name. The message reaches the server's store with the mention in
 * the stored form the last assertion shows.
 */
package app.conversation2

import app.common.ContextId
import app.conversation.ConversationStandIn
import app.observer.ObservableWorkerDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer
import java.lang.reflect.Proxy

/** Typing @ and a name offers the matching managers, and the picked mention goes out with the message. */
@RunWith(RobolectricTestRunner::class)
class ConversationMentionTest {
    private lateinit var server: StandInServer

    /** A collaborator the mention path doesn't reach (the comment cache only forgets the comment). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name == "removeComment") null else throw UnsupportedOperationException(method.name)
    } as T

    @Before
    fun setUp() {
        server = StandInServer.start(8080)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun typedNameOffersManagersAndTheMentionGoesOutWithTheMessage() {
        val app = ConversationStandIn(server)
        // cm-1 is the comment the interactor works on; each unused() slot gets a proxy of that
        // parameter's type.
        val interactor = ConversationInteractorImpl(app.workers.getNamed("interactor"), ContextId("cm-1"), unused(), unused(), app.repository,
            unused(), unused(), app.mentions, MentionTracker(), ObservableWorkerDispatcher(app.workers.getNamed("changes"), null, 2))
        val context = ContextId("cx-acme")

        // Without @ before the name, no managers are offered; -1 as the cursor is passed as given.
        assertEquals(emptyList<Employee>(), interactor.getMentionable("Thanks le", -1, context).await(10_000))
        assertEquals(listOf("Lea Holm"), interactor.getMentionable("Thanks @le", -1, context).await(10_000).map { it.name })
        // The cast fails the test if the pick did not succeed.
        val picked = interactor.selectMentionable(ContextId("em-lea"), "Lea Holm").await(10_000) as MentionTracker.ReplaceResult.Succeeded
        assertEquals("Thanks @Lea Holm", picked.updatedText)

        // The text sent already holds the picked name, and the tracker still knows the pick from
        // selectMentionable.
        interactor.postMessage(picked.updatedText + ", can you take this?", MessageKind.note, context).await(10_000)
        // The stored text shows the mention in the server's form, not the name as typed.
        assertEquals("Thanks <@Eem-lea>, can you take this?", server.store().where("messages", "comment", "cm-1").last().path("text").asText())
    }
}
