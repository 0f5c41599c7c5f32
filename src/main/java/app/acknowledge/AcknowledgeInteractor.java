package app.acknowledge;

import app.presenter.DialogDispatcher;
import domain.comment.AcknowledgeResult;
import task.DeferredProvider;

/**
 * What CommentInteractor needs to ask before acknowledging: a fresh promise for the dialog's
 * answer, and the dispatcher that shows the confirmation dialog with it.
 */
public class AcknowledgeInteractor {
    public final DeferredProvider<AcknowledgeResult> deferredProvider;
    public final DialogDispatcher dialogDispatcher;

    public AcknowledgeInteractor(DeferredProvider<AcknowledgeResult> deferredProvider, DialogDispatcher dialogDispatcher) {
        this.deferredProvider = deferredProvider;
        this.dialogDispatcher = dialogDispatcher;
    }
}
