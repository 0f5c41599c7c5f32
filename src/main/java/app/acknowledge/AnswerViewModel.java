/*
 * Backs the comment details dialog by holding one CommentAnswerInteractor, which starts loading
 * the answers as soon as it is built.
 */
package app.acknowledge;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.root.UiEvent2;

import app.dialog.BaseDialogViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerViewModel extends BaseDialogViewModel {
    public final ObservableField<CommentAnswerInteractor> answerState = new ObservableField<>();

    public AnswerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    @Override
    public void handleEvent(Object type) {
        Intrinsics.checkNotNullParameter(type, "dialogType");
        UiEvent2.ShowCommentDetails showCommentDetails = (UiEvent2.ShowCommentDetails) type;
        CommentAnswerInteractor commentAnswerInteractor = answerState.get();
        // Only the first event builds an interactor, from that event's comment and context ids;
        // later events keep the existing one, so no new load starts and their ids are not read.
        if (commentAnswerInteractor == null) {
            commentAnswerInteractor = new CommentAnswerInteractor(showCommentDetails.commentId, showCommentDetails.contextId, this.appComponent.getCommentInteractorProvider(), this.appComponent.getStringResResolver());
        }
        this.answerState.set(commentAnswerInteractor);
    }
}
