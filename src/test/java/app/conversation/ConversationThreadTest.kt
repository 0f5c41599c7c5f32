package app.conversation

import app.common.ContextId
import app.conversation2.MessageKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** A comment's conversation loads and pages from the stand-in, and replies and notes post into it with their kind. */
@RunWith(RobolectricTestRunner::class)
class ConversationThreadTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(8080)
        server.store().config().put("pageSize", 2)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun threadPagesAndRepliesAndNotesPostWithTheirKind() {
        val repository = ConversationStandIn(server).repository
        val comment = ContextId("cm-1")

        // Newest first, two a page: a manager's note and an anonymous reply, then the first reply.
        val first = repository.getFirstPage(comment).await(10_000)
        assertEquals(listOf("ms-3", "ms-2"), first.messages.map { it.messageId.value })
        assertEquals(listOf(MessageKind.note, MessageKind.reply), first.messages.map { it.kind })
        assertEquals("Lea Holm", first.messages[0].employee.name)
        val second = repository.getPage(first.nextPage).await(10_000)
        assertEquals(listOf("ms-1"), second.messages.map { it.messageId.value })
        assertNull(second.nextPage)

        repository.sendMessage(comment, ContextId("cx-acme"), MessageKind.reply, "Thanks for raising it").await(10_000)
        repository.sendMessage(comment, ContextId("cx-acme"), MessageKind.note, "Let us follow up on Friday").await(10_000)

        // Both show at the top of the thread with their kind, and went to the server as sent.
        val thread = repository.getFirstPage(comment).await(10_000)
        assertEquals(listOf("Let us follow up on Friday", "Thanks for raising it", "ms-3", "ms-2"),
            thread.messages.take(2).map { it.text } + thread.messages.drop(2).map { it.messageId.value })
        assertEquals(listOf(MessageKind.note, MessageKind.reply, MessageKind.note, MessageKind.reply), thread.messages.map { it.kind })
        assertEquals(listOf("reply", "note"), server.store().where("messages", "comment", "cm-1").takeLast(2).map { it.path("kind").asText() })
    }
}
