/*
 * Invoked with no arguments, it takes the app component from owner, builds the CommentsPresenter
 * of categoryId with the component's providers, and gives it a weak reference to backPressTrigger.
 * Lambda(0) records the arity of this no-argument function.
 */
package app.comments.driver2;

import java.lang.ref.WeakReference;

import app.dialog.ApplicationComponent;
import app.dialog.BackPressCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the presenter of one driver's comments from the app component.
 */
public final class CommentsLoader extends Lambda<CommentsPresenter> implements Function0<CommentsPresenter> {
    public final String categoryId;
    public final DriverCommentsViewModel owner;
    public final BackPressCallback backPressTrigger;

    public CommentsLoader(String categoryId, DriverCommentsViewModel owner, BackPressCallback backPressTrigger) {
        super(0);
        this.categoryId = categoryId;
        this.owner = owner;
        this.backPressTrigger = backPressTrigger;
    }

    @Override
    public CommentsPresenter invoke() {
        ApplicationComponent component = owner.appComponent;
        CommentsPresenter presenter = new CommentsPresenter(categoryId, component.getDriverCommentsProvider(), component,
                component.getCommentInteractorProvider(), component.getManageDriverInteractorProvider());
        // Set only after the constructor has already started load(); the dismiss handler checks
        // for null, so a dismiss before this line does nothing.
        presenter.viewRef = new WeakReference<>(backPressTrigger);
        return presenter;
    }
}
