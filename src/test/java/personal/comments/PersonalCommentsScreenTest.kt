package personal.comments

import app.api.employeeDashboard
import app.databinding.CommentCardBinding
import com.jalvevel.manager.ui.root.RunningApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The employee dashboard (turned on for the test) lists the employee's comments, and a card's tap opens its conversation. */
// A tall screen, so the lists lay out every row the test reads.
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class PersonalCommentsScreenTest {
    private val app = RunningApp()

    @After
    fun stop() {
        app.stop()
        employeeDashboard(false)
    }

    @Test
    fun theCardsShowAndATapOpensThePersonalConversation() {
        employeeDashboard(true)
        app.signedIn("employee@acme.example").start()
            .until("the employee's comments") { "I would like more say in how we plan our sprints." in app.texts() }
        app.bindings().filterIsInstance<CommentCardBinding>().first().titleText.performClick()
        app.until("the personal conversation") { app.screen() == "personal_conversationcm-1" }
        // Its paged list loads: the personal conversation's own sample thread, whatever the comment.
        app.until("the conversation's messages") { "Some long old text" in app.texts() }
    }
}
