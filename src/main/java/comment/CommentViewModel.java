/*
 * View model holding an observable slot for the single-comment presenter, empty until set;
 * CommentFactory reads this model's application component to build one.
 */
package comment;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CommentViewModel extends BaseViewModel {
    public final ObservableField<SingleCommentPresenter> commentLiveData = new ObservableField<>();

    public CommentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
