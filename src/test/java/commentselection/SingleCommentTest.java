/*
 * Opens one comment through CommentSelectionInteractorImpl, built on the CommentsStandIn
 * repository, contexts and categories. It checks the comment's text, context, message count and
 * permission flags. It then builds a CommentAnswerInteractor for that comment and polls until its
 * list of managers fills, expecting five names and the content state.
 */
package commentselection;

import static app.comment2.CommentsStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.acknowledge.CommentAnswerInteractor;
import app.comment2.Comment;
import app.comment2.CommentsStandIn;
import app.common.ContextId;
import app.dialog.ContentState;
import app.dialog.StringResolver;
import app.dialog.StringsTestApp;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Job 15: one comment opens in the selected context, and its details list the managers who can read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StringsTestApp.class)
public class SingleCommentTest {
    private CommentsStandIn app;

    @Before
    public void signIn() {
        app = new CommentsStandIn("manager@acme.example", "cx-acme");
    }

    @After
    public void stop() {
        // Stops the server each test started in signIn.
        app.server.stop();
    }

    @Test
    public void aCommentOpensWithItsManagers() throws Exception {
        // await turns the deferred fetch into a plain Comment for the assertions.
        Comment comment = await(new CommentSelectionInteractorImpl(CommentsStandIn.named("selection"), app.repository, app.contexts, app.categories).fetchComment("cm-1", null));
        assertEquals("I would like more say in how we plan our sprints.", comment.comment);
        assertEquals("cx-acme", comment.contextId);
        assertEquals(3, comment.conversationMessageCount);
        assertTrue(comment.isNew && comment.acknowledgementAnswerAllowed && comment.displayManagersAllowed && comment.conversationAllowed);

        // The command handler passed in ignores every command.
        CommentAnswerInteractor details = new CommentAnswerInteractor(comment.commentId, new ContextId(comment.contextId),
                () -> app.commentInteractor(command -> { }), (StringResolver) RuntimeEnvironment.getApplication());
        // Polls at most 100 times, 50 ms apart, about five seconds in all, and idles the main
        // looper each round so posted results land.
        for (int i = 0; i < 100 && details.loadingState.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected names are in alphabetical order, and list equality checks the order as well
        // as the names.
        assertEquals(List.of("Lea Holm", "Max Holt", "Mia Jensen", "Ole Dahl", "Tom Berg"), details.loadingState);
        assertEquals(ContentState.INSTANCE, details.viewStateMachine.state.get());
    }
}
