/*
 * Runs the app from sign-in into the conversation screen. One test opens it by link, taps the note
 * choice, types and sends, then reads the server's store for the message's text and kind. The
 * other starts from an intent that carries only a push type and a commentId, and checks the screen
 * tag and that no error text appears.
 */
package app.conversation

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.MentionEditBinding
import app.databinding.ReplyNoteBinding
import com.jalvevel.manager.ui.root.RunningApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversation screen from the app's start: a note posts where the company has notes, and a push tap without a context loads the thread. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    @Test
    fun theNoteChoiceFollowsTheCompanysNotesFeatureAndPostsANote() {
        // With conversation=true the link opens the thread; the wait ends when a message from the
        // thread is on screen.
        app.signedIn("manager@acme.example").start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dashboard/comments/cm-1?conversation=true&contextId=cx-acme")))
            .until("the conversation") { "Let us bring this up at the team lead meeting." in app.texts() }
        // Acme has collaboration_notes.
        val choice = app.bindings().filterIsInstance<ReplyNoteBinding>().single()
        assertEquals(View.VISIBLE, choice.noteButton.visibility)
        choice.noteButton.performClick()
        // until returns the app, so the bindings can be read straight after the wait.
        val input = app.until("the input field") { app.bindings().any { it is MentionEditBinding } }.bindings().filterIsInstance<MentionEditBinding>().single()
        input.mentionInput.setText("Raise it on Friday")
        input.sendContainer.performClick()
        // Waits on the server's store rather than on the screen; the last message stored for cm-1
        // is then the one just sent.
        app.until("the note in the store") { app.server.store().where("messages", "comment", "cm-1").any { it.path("text").asText() == "Raise it on Friday" } }
        assertEquals("note", app.server.store().where("messages", "comment", "cm-1").last().path("kind").asText())
    }

    @Test
    fun aReplyPushWithoutAContextLoadsTheConversation() {
        // The intent has no data and no contextId extra, only the push type and the comment id.
        app.signedIn("manager@acme.example").start(Intent().putExtra("type", "conversationReply").putExtra("commentId", "cm-1"))
            .until("the conversation") { "Let us bring this up at the team lead meeting." in app.texts() || "Something went wrong" in app.texts() }
        // The screen tag joins the comment id to the context, which is null here.
        assertEquals("conversation_cm-1null", app.screen())
        assertEquals(false, "Something went wrong" in app.texts())
    }
}
