/*
 * Screen-level ViewModel that holds the overview presenter in an observable field, so bound views
 * see it when it is set.
 */
package app.overview.binding;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

public final class OverviewViewModel extends BaseViewModel {
    /**
     * Starts empty; observers get null until a presenter is set.
     */
    public final ObservableField<OverviewPresenter> overviewState = new ObservableField<>();

    public OverviewViewModel(Application application) {
        super(application);
    }
}
