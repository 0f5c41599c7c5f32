/*
 * Turns the first page of a conversation into list rows and hands them to the presenter's page
 * callback. Messages become ReplyItems, and an empty page instead gets a single
 * NoMessagesSummaryItem. When no next page exists, the original comment is appended as a
 * CommentViewModel. The comment is stored on the presenter before the callback runs, and the
 * loading state is set only after the callback returns.
 */
package app.conversation4;

import java.util.ArrayList;
import java.util.Objects;

import app.acknowledge.CommentInteractorProvider;
import app.comment2.Comment;
import app.conversation2.ConversationMessage;
import app.conversation2.InteractorGetFirstPageResponse;
import app.conversation2.ReplyUseCases;
import app.dialog.AppDependencies;
import app.dialog.LoadingState;
import com.jalvevel.manager.ui.comment.CommentViewModel;
import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstPageLoadedHandler extends Lambda implements Function1 {
    public final ConversationPresenter conversationViewModel;
    public final ReplyUseCases initialState;

    public FirstPageLoadedHandler(ConversationPresenter conversationPresenter, ReplyUseCases replyUseCases) {
        super(1);
        this.conversationViewModel = conversationPresenter;
        this.initialState = replyUseCases;
    }

    @Override
    public Object invoke(Object obj) {
        InteractorGetFirstPageResponse firstPageResponse = (InteractorGetFirstPageResponse) obj;
        Intrinsics.checkNotNullParameter(firstPageResponse, "firstPageResponse");
        ConversationPresenter conversationPresenter = this.conversationViewModel;
        ReplyUseCases replyUseCases = this.initialState;
        Objects.requireNonNull(conversationPresenter);
        Iterable<ConversationMessage> replies = firstPageResponse.messages;
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(replies, 10));
        for (ConversationMessage reply : replies) {
            // Passes 0 for maxLines with mask 2, so ReplyItem falls back to its default of 32. The
            // three helpers all come from the presenter's serviceHelpers.
            list.add(new ReplyItem(reply, 0, conversationPresenter.serviceHelpers.getDpConverter(), conversationPresenter.serviceHelpers.getStringResources(), conversationPresenter.serviceHelpers.getFeatureFlags(), 2));
        }
        ArrayList data = new ArrayList(list);
        // Whether internal-note replies are allowed decides which title and description the
        // empty-state row shows.
        if (data.isEmpty()) {
            data.add(new NoMessagesSummaryItem(replyUseCases.isWriteInternalNoteRepliesAllowed, conversationPresenter.serviceHelpers.getStringResources()));
        }
        // The original comment is shown only once there are no further pages.
        if (firstPageResponse.nextPage == null) {
            Comment comment = firstPageResponse.comment;
            CommentInteractorProvider commentInteractorProvider = conversationPresenter.commentInteractor;
            AppDependencies serviceHelpers = conversationPresenter.serviceHelpers;
            // The comment row always goes last. With no messages and no next page, the rows are
            // [NoMessagesSummaryItem, CommentViewModel]; with three messages and a next page, they
            // are only the three ReplyItems.
            data.add(new CommentViewModel(commentInteractorProvider, comment, serviceHelpers));
        }
        Comment comment2 = firstPageResponse.comment;
        Objects.requireNonNull(conversationPresenter);
        Intrinsics.checkNotNullParameter(comment2, "<set-?>");
        // commentDetail is replaced on every first-page load, even when the comment row was not
        // added.
        conversationPresenter.commentDetail = comment2;
        Function2 pagesCallback = conversationPresenter.pagesCallback;
        if (pagesCallback != null) {
            pagesCallback.invoke(data, firstPageResponse.nextPage);
            conversationPresenter.viewSwitcher.setState(LoadingState.INSTANCE);
            return Unit.INSTANCE;
        }
        // Reached when pagesCallback was never set. The exception names onLoadInitialComplete,
        // commentDetail has already been updated, and the loading state is left unchanged.
        Intrinsics.throwUninitializedPropertyAccessException("onLoadInitialComplete");
        throw null;
    }
}
