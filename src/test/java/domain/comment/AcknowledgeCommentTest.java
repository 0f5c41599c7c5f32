/*
 * Checks CommentInteractor.acknowledge against CommentsStandIn, signed in as the manager in the
 * first context. Its dialog dispatcher records each confirmation command and completes it with the
 * next queued answer. Each test queues answers and acknowledges comments fetched through
 * CommentSelectionInteractorImpl. It then reads the stored acknowledgements and the account's
 * don't-ask flag from the server store to see what was recorded.
 */
package domain.comment;

import static app.comment2.CommentsStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.comment2.CommentsStandIn;
import app.presenter.DialogCommand;
import com.fasterxml.jackson.databind.node.ObjectNode;
import commentselection.CommentSelectionInteractorImpl;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16: acknowledging asks for confirmation through the dialog dispatcher; the answers here are
 * what the confirmation dialog gives (confirm, with or without "don't ask again", or cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class AcknowledgeCommentTest {
    private CommentsStandIn app;
    /**
     * Answers go to confirmation dialogs in queue order; poll gives null once the queue is empty,
     * so a dialog shown with nothing queued is completed with null.
     */
    private final ArrayDeque<AcknowledgeResult> answers = new ArrayDeque<>();
    private final List<DialogCommand> shown = new ArrayList<>();
    private CommentInteractor comments;

    @Before
    public void signIn() {
        app = new CommentsStandIn("manager@acme.example", "cx-acme");
        // The cast assumes every command sent here is ShowAcknowledgeConfirmation, and the answer
        // is set before the dispatcher call returns.
        comments = app.commentInteractor(command -> {
            shown.add(command);
            ((DialogCommand.ShowAcknowledgeConfirmation) command).completion.set(answers.poll());
        });
    }

    @After
    public void stop() {
        app.server.stop();
    }

    private Comment comment(String id) throws Exception {
        // Each call builds a new selection interactor over the shared repository, contexts and
        // categories, so every comment is read fresh from the store.
        return await(new CommentSelectionInteractorImpl(CommentsStandIn.named("selection"), app.repository, app.contexts, app.categories).fetchComment(id, null));
    }

    private List<String> recorded(String commentId) {
        List<String> types = new ArrayList<>();
        // Keeps only rows for the one employee id filtered on and returns their types in store
        // order; an empty list means nothing was recorded.
        app.server.store().where("acknowledgements", "comment", commentId).stream()
                .filter(a -> a.path("employee").asText().equals("em-mia")).forEach(a -> types.add(a.path("type").asText()));
        return types;
    }

    private boolean dontAsk() {
        ObjectNode account = app.server.store().find("accounts", "ac-manager");
        // asBoolean gives false when the field is absent, so an account that never stored the flag
        // reads as still asking.
        return account.path("dontAskConfirmationAcknowledge").asBoolean();
    }

    @Test
    public void eachReactionIsRecordedAndDontAskAgainSkipsTheDialog() throws Exception {
        for (AcknowledgementType type : new AcknowledgementType[]{AcknowledgementType.thanks_for_sharing, AcknowledgementType.great_idea,
                AcknowledgementType.working_on_it, AcknowledgementType.would_love_to_talk_in_person, AcknowledgementType.i_agree}) {
            answers.add(new AcknowledgeResult.Confirmed(false));
            assertEquals(type, await(comments.acknowledge(comment("cm-1"), type)).answerAcknowledgementType);
            assertEquals(List.of(type.name()), recorded("cm-1"));
        }
        // One dialog per reaction: five confirmations without don't-ask-again show five dialogs,
        // and each comment holds exactly its own type.
        assertEquals(5, shown.size());
        assertTrue(!dontAsk());

        answers.add(new AcknowledgeResult.Confirmed(true));
        // Confirming with don't-ask-again still shows this sixth dialog, then stores the flag on
        // the account.
        await(comments.acknowledge(comment("cm-5"), AcknowledgementType.great_idea));
        assertTrue(dontAsk());
        assertEquals(6, shown.size());

        // Nothing is queued here: with the flag stored, acknowledge records i_agree without
        // showing a dialog, so the count stays at six.
        await(comments.acknowledge(comment("cm-7"), AcknowledgementType.i_agree));
        assertEquals(6, shown.size());
        assertEquals(List.of("i_agree"), recorded("cm-7"));
    }

    @Test
    public void cancellingRecordsNothing() throws Exception {
        answers.add(AcknowledgeResult.Dismissed.INSTANCE);
        Comment unacknowledged = comment("cm-1");
        // A Dismissed answer makes the returned promise fail with DismissedError after the one
        // dialog, and neither an acknowledgement nor the flag is stored.
        assertThrows(AcknowledgeError.DismissedError.class, () -> await(comments.acknowledge(unacknowledged, AcknowledgementType.great_idea)));
        assertEquals(1, shown.size());
        assertEquals(List.of(), recorded("cm-1"));
        assertTrue(!dontAsk());
    }
}
