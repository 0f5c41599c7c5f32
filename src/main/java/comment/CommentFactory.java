/*
 * Zero-argument function that builds a SingleCommentPresenter for one comment id and an optional
 * context id. On each invoke it pulls the interactor provider, the network client and the
 * component itself from the owning CommentViewModel's application component.
 */
package comment;

import app.dialog.ApplicationComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentFactory extends Lambda<SingleCommentPresenter> implements Function0<SingleCommentPresenter> {
    public final CommentViewModel this$0;
    public final String $commentId;
    public final String $contextId;

    public CommentFactory(CommentViewModel commentViewModel, String str, String contextId) {
        super(0);
        this.this$0 = commentViewModel;
        this.$commentId = str;
        this.$contextId = contextId;
    }

    @Override
    public final SingleCommentPresenter invoke() {
        ApplicationComponent appComponent = this.this$0.getAppComponent();
        // The network client serves as the presenter's SingleCommentProvider, and the component
        // itself serves as its AppDependencies.
        return new SingleCommentPresenter(this.$commentId, this.$contextId, appComponent.getCommentInteractorProvider(), this.this$0.getAppComponent().getNetworkClient(), appComponent);
    }
}
