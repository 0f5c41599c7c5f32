package app.comments2;

import android.app.Application;

import androidx.databinding.ObservableField;
import app.dialog.BaseViewModel;
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsPageViewModel extends BaseViewModel {
    /**
     * Starts out empty, so bindings must handle a null presenter until one is set.
     */
    public final ObservableField<CommentsTabsPresenter> presenter = new ObservableField<>();

    public CommentsPageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
