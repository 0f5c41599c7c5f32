/*
 * Drives the whole app under Robolectric through RunningApp and reads its state by walking
 * fragments, bindings and views rather than by ids. One test opens a comment from a link and then
 * shows a second comment in another context, checking which context each card carries. The other
 * tests open the comments tab, tap rows in the filter dialog, and poll the first tab's paged list
 * and the badge text until they match. pick expects the comments tab to be showing already,
 * because it opens the sheet by tapping the screen's single FrameTextBinding.
 */
package app.comments2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentAcknowledgeBinding
import app.databinding.FrameTextBinding
import app.filter2.FilterDialog
import app.presenter.DisplayElement
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.comment.CommentViewModel
import com.jalvevel.manager.ui.root.RunningApp
import comment.SingleCommentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Comments from the app's start: a link's context reaches the comment it opens, and the filter sheet's picks narrow the list and count on the badge. */
@RunWith(RobolectricTestRunner::class)
class CommentsLinksAndFiltersTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    /**
     * Takes the last-listed SingleCommentFragment, so the one shown most recently wins. It returns
     * null while there is none, while its view doesn't exist yet, or while its views hold anything
     * other than exactly one CommentAcknowledgeBinding.
     */
    private fun commentCard(): CommentAcknowledgeBinding? = app.activity.supportFragmentManager.fragments.filterIsInstance<SingleCommentFragment>()
        .lastOrNull()?.view?.let { app.bindings(it).filterIsInstance<CommentAcknowledgeBinding>().singleOrNull() }

    @Test
    fun aCommentOpensInTheContextItsLinkNames() {
        // The comment id travels in the link's path and the context in contextId. The wait also
        // needs a bound viewModel, so the reads that follow never meet a null.
        app.signedIn("manager@acme.example").start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dashboard/comments/cm-2?contextId=cx-team")))
            .until("the comment") { app.screen() == "comment_element_cm-2" && commentCard()?.viewModel != null }
        // The fragment's tag is the same string app.screen() reports, and the link's context
        // arrives as its CONTEXT_ID argument; the !! fails the test if no fragment has that tag.
        assertEquals("cx-team", app.activity.supportFragmentManager.findFragmentByTag("comment_element_cm-2")!!.requireArguments().getString("CONTEXT_ID"))
        // Mia Jensen's team stays selected; read in Acme's context, a manager's, the comment offers who can read it.
        app.activity.presenterViewModel.showDisplay(DisplayElement.CommentElement("cm-1", "cx-acme"))
        // Waits on the commentId as well as the screen, because commentCard reads whichever card
        // is listed last, and the first comment's card could still answer until the new one is
        // bound.
        app.until("the other comment") { app.screen() == "comment_element_cm-1" && commentCard()?.viewModel?.data?.commentId?.value == "cm-1" }
        assertEquals("cx-acme", commentCard()!!.viewModel.data.contextId)
        assertEquals(View.VISIBLE, commentCard()!!.mboundView7.visibility)
    }

    /**
     * Gives the decor view of the FilterDialog whose dialog is showing. It returns null while no
     * dialog shows, and also while more than one does.
     */
    private fun sheet() = app.activity.supportFragmentManager.fragments.filterIsInstance<FilterDialog>()
        .singleOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView

    /** The sheet's row that shows the text, its list scrolled to it. */
    private fun row(text: String): View? {
        // The last RecyclerView under the sheet is taken to be the list of options; the function
        // returns null if the sheet isn't showing or holds no list.
        val list = app.views(sheet() ?: return null).filterIsInstance<RecyclerView>().lastOrNull() ?: return null
        // Tries each adapter position in turn and returns the first row whose views include a
        // TextView with exactly this text. A missing or empty adapter gives no positions, so the
        // result is null.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Nothing draws frames here, so after the scroll the list is measured and laid out at
            // its current size; that binds a view holder for the position.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // findViewHolderForAdapterPosition gives null for a position that isn't laid out,
            // which moves the search on to the next position.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { item -> app.views(item).any { (it as? TextView)?.text?.toString() == text } }
        }
    }

    /**
     * Texts are tapped in the order given, so a row that leads to a group or page must come before
     * the options inside it. Each row is looked up again after the previous tap.
     */
    private fun pick(vararg texts: String) {
        app.bindings().filterIsInstance<FrameTextBinding>().single().container.performClick()
        for (text in texts) {
            var found: View? = null
            // found keeps the row from the last successful check, so the tap goes to the same view
            // the wait saw.
            app.until("the sheet's row $text") { found = row(text); found != null }
            app.target(found!!, text).performClick()
        }
        // Apply taps where a user sees it: inside the screen, below the list.
        val apply = app.target(sheet()!!, "Apply")
        // getLocationInWindow fills [x, y]. The wait holds until the button's bottom edge, y plus
        // height, lies within the decor view's height.
        app.until("Apply on the screen") { IntArray(2).also { apply.getLocationInWindow(it) }[1] + apply.height <= sheet()!!.height }
        apply.performClick()
    }

    /** Opens the comments tab; gives the comment ids its first tab lists. */
    private fun comments(): () -> List<String> {
        // Waits for the overview first, so the bottom navigation exists before it is switched to
        // comments. Seeing "Acknowledge" on screen shows that comment cards have rendered.
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the comments") { app.screen() == "comments_element" && "Acknowledge" in app.texts() }
        val tabs = app.activity.supportFragmentManager.fragments.filterIsInstance<CommentsTabsFragment>().single().adapter!!
        // The lambda reads the first tab's paged list anew on each call, so callers can poll it
        // after a filter change. Entries that aren't CommentViewModel are dropped, and a null list
        // counts as empty.
        return { tabs.tabs[0].pagedList.value.orEmpty().filterIsInstance<CommentViewModel>().map { it.data.commentId.value } }
    }

    @Test
    fun pickedFiltersNarrowTheListAndTheBadgeCountsThem() {
        val all = comments()
        // Like all, this lambda reads the badge text at the moment it is called, not once.
        val badge = { app.bindings().filterIsInstance<FrameTextBinding>().single().textView.text.toString() }
        // The badge's observer lives only as long as its key (the registry holds keys weakly).
        System.gc()

        // Two option rows plus the group row between them; the badge is then expected to read 2,
        // one for each option picked.
        pick("Open-ended questions", "Interactions", "Comments with no replies")
        // Polls because the list reloads after Apply and doesn't update within the tap itself.
        app.until("open-ended comments without replies") { all() == listOf("cm-5") }
        assertEquals("2", badge())
        // Seven rows are tapped but the badge is expected to read 3: the option under Score
        // category, the one under Interactions and the one under Acknowledgements.
        pick("All comment types", "Score category", "Detractors", "Interactions", "Comments with notes", "Acknowledgements", "Comments I have not acknowledged")
        app.until("the detractor's comment with a note") { all() == listOf("cm-1") }
        assertEquals("3", badge())
    }

    @Test
    fun aDriverPickedOnTheDriversPageNarrowsTheListToItAndItsSubDrivers() {
        val all = comments()
        // Drivers opens the drivers page, and Autonomy is picked there. The expected list also
        // holds cm-7, which the wait's label attributes to Flexibility, one of Autonomy's
        // sub-drivers.
        pick("Drivers", "All drivers", "Autonomy")
        app.until("Autonomy's and Flexibility's comments") { all() == listOf("cm-1", "cm-7") }
    }
}
