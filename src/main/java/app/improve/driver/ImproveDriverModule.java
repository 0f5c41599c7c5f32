/*
 * Builds the per-screen state for the improve-driver dialog: a presenter wired from the given
 * collaborators, and a view model whose title and description are filled from the two strings. All
 * nine arguments are null-checked first, so a missing collaborator fails in this constructor
 * rather than later in the presenter. Both field references are final and are set once here.
 */
package app.improve.driver;

import androidx.databinding.ObservableField;

import app.analytics.Analytics;
import app.dialog.DriverViewModel;
import app.dialog.FlowProvider;
import app.dialog.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;
import app.root.RootEventListener;
import driver.improve.ImproveDriverPresenter;
import driver.improve.ImproveDriverProvider;

public final class ImproveDriverModule {
    public final DriverViewModel driverState;
    public final ImproveDriverPresenter interactor;

    public ImproveDriverModule(String driver, ImproveDriverProvider improveDriverInteractorProvider, String legacyDriver, StringResolver stringResResolver, RootEventListener dialogPresenter, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics, FlowProvider mainThreadObserverFactory) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(improveDriverInteractorProvider, "improveDriverInteractorProvider");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(mainThreadObserverFactory, "mainThreadObserverFactory");
        // The presenter receives legacyDriver and the collaborators but not driver; driver reaches
        // only the title below.
        this.interactor = new ImproveDriverPresenter(legacyDriver, improveDriverInteractorProvider, stringResResolver, dialogPresenter, displayPresenter, intentPresenter, analytics, mainThreadObserverFactory);
        // Each module gets a fresh view model, so each instance owns its own title and description
        // state.
        this.driverState = new DriverViewModel();
        ObservableField<String> textModel = this.driverState.title;
        String newValue = driver;
        // Compares references, so an equal but distinct String is still set.
        if (newValue != textModel.get()) {
            textModel.set(newValue);
        }

        // Reuses the same local for the description field, which receives legacyDriver under the
        // same reference check.
        textModel = this.driverState.description;
        newValue = legacyDriver;
        if (newValue != textModel.get()) {
            textModel.set(newValue);
        }

    }
}
