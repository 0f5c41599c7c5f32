/*
 * Dialog view model that exposes an EnvironmentSwitcherState for data binding.
 */
package app.environment3;

import android.app.Application;
import app.dialog.BaseDialogViewModel;

public final class EnvironmentSwitcherViewModel extends BaseDialogViewModel {
    public final EnvironmentSwitcherState state;

    public EnvironmentSwitcherViewModel(Application app) {
        super(app);
        // The deep linker from the app component acts as the interactor provider, so it must
        // implement EnvironmentSwitcherInteractorProvider.
        this.state = new EnvironmentSwitcherState(this.appComponent.getDeepLinker());
    }

    @Override
    public void handleEvent(Object dialogType) {
        // This dialog reacts to no dialog type.
    }
}
