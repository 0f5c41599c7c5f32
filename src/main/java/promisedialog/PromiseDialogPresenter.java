/*
 * An AcknowledgeInteractor that adds nothing of its own: its constructor passes both of its
 * arguments unchanged to the superclass.
 */
package promisedialog;

import app.acknowledge.AcknowledgeInteractor;
import app.presenter.DialogDispatcher;
import domain.comment.AcknowledgeResult;
import task.DeferredProvider;

/** The AcknowledgeInteractor the comment dialogs' provider (app.di.CommentsDialogProvider) builds. */
public final class PromiseDialogPresenter extends AcknowledgeInteractor {
    public PromiseDialogPresenter(DeferredProvider<AcknowledgeResult> deferredProvider, DialogDispatcher dialogDispatcher) {
        super(deferredProvider, dialogDispatcher);
    }
}
