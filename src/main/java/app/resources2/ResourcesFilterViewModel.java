/*
 * Dialog view model that, on each ShowImproveResourcesFilterDialog event, reuses the presenter
 * held in filterLiveData or builds one from the app component and the event's interactor provider,
 * then points it at the current dialog and publishes it.
 */
package app.resources2;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseDialogViewModel;
import app.root.UiEvent2;

public final class ResourcesFilterViewModel extends BaseDialogViewModel {
    public final ObservableField<ResourcesFilterPresenter> filterLiveData = new ObservableField<>();

    public ResourcesFilterViewModel(Application app) {
        super(app);
    }

    @Override
    public void handleEvent(Object event) {
        final UiEvent2.ShowImproveResourcesFilterDialog eventType = (UiEvent2.ShowImproveResourcesFilterDialog) event;

        ResourcesFilterPresenter presenter = filterLiveData.get();
        // Only the first event's filterInteractorProvider is used; later events keep the existing
        // presenter and its loaded state.
        if (presenter == null) {
            presenter = new ResourcesFilterPresenter(
                    appComponent.getStringResources(),
                    appComponent.getAnalytics(),
                    eventType.filterInteractorProvider
            );
        }

        // Set again on every event so that dismissal reaches the dialog currently shown.
        presenter.viewRef = dialogRef;
        filterLiveData.set(presenter);
    }
}
