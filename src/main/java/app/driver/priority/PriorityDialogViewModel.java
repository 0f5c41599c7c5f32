/*
 * Dialog view model that turns a WhyDriverPrioritySuggested event into a
 * SuggestedPriorityViewModel and publishes it through priorityLiveData for the dialog's bindings.
 * The first event builds the child from the event's ids plus services from appComponent. Later
 * events reuse that child and only repoint its dismiss target at the current dialog.
 */
package app.driver.priority;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseDialogViewModel;
import app.dialog.StringResolver;
import app.root.UiEvent2;

import dialog.managedriver.ManageDriverInteractorProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PriorityDialogViewModel extends BaseDialogViewModel {

    /**
     * Null until the first handleEvent call sets it.
     */
    public final ObservableField<SuggestedPriorityViewModel> priorityLiveData = new ObservableField<>();

    public PriorityDialogViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    @Override
    public void handleEvent(Object o) {
        UiEvent2.WhyDriverPrioritySuggested dialogType = (UiEvent2.WhyDriverPrioritySuggested) o;

        Intrinsics.checkNotNullParameter(dialogType, "dialogType");

        SuggestedPriorityViewModel suggestedPriorityViewModel = priorityLiveData.get();

        // Created only once: a later event with other ids still gets the existing child, whose
        // interactor was built from the first event's ids.
        if (suggestedPriorityViewModel == null) {

            ManageDriverInteractorProvider managePriorities = appComponent.getManageDriverInteractorProvider();
            StringResolver stringResolver = appComponent.getStringResources();

            String categoryId = dialogType.categoryId;
            String legacyDriver = dialogType.legacyDriver;
            String legacySubdriver = dialogType.legacySubdriver;

            suggestedPriorityViewModel = new SuggestedPriorityViewModel(categoryId, legacyDriver, legacySubdriver, managePriorities, stringResolver);
        }

        // Refreshed on every event so that refreshView dismisses the dialog now shown rather than
        // an older one.
        suggestedPriorityViewModel.view = dialogRef;

        ObservableField<SuggestedPriorityViewModel> liveData = priorityLiveData;

        // Set only when a new child was created just above.
        if (suggestedPriorityViewModel != liveData.get()) {
            liveData.set(suggestedPriorityViewModel);
        }
    }

}
