/*
 * A view model whose one field is an observable slot for the comments presenter, empty until
 * something sets it.
 */
package app.comments.driver2;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

/**
 * Keeps the driver comments presenter across configuration changes.
 */
public final class DriverCommentsViewModel extends BaseViewModel {
    /**
     * Holds null until a presenter is set, so readers must handle a missing presenter.
     */
    public final ObservableField<CommentsPresenter> loader = new ObservableField<>();

    public DriverCommentsViewModel(Application application) {
        super(application);
    }
}
