/*
 * Keeps the login flow's back stack of AuthViewModel steps and exposes the top index and whether
 * going back is possible as observables. Construction pushes the welcome step. navigateTo builds a
 * step through AuthStep.createStep and pushes it, and finish pops the top step.
 */
package app.auth.flow;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import app.dialog.ApplicationComponent;
import app.dialog.Availability;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StepNavigator implements AuthStepNavigator, Availability {
    public final AuthStepServices stepFactory;
    public final ApplicationComponent services;
    public final ObservableList<AuthViewModel> steps;
    public final ObservableInt currentStep;
    public final ObservableBoolean canGoBack;

    public StepNavigator(AuthStepServices stepFactory, ApplicationComponent services) {
        Intrinsics.checkNotNullParameter(services, "services");
        this.stepFactory = stepFactory;
        this.services = services;
        this.steps = new ObservableArrayList<>();
        this.currentStep = new ObservableInt();
        this.canGoBack = new ObservableBoolean();
        navigateTo(AuthStep.WelcomeStep.INSTANCE);
    }

    @Override
    public void navigateTo(AuthStep step) {
        AuthViewModel viewModel = step.createStep(this.services, this.stepFactory, this);
        AuthViewModel last = CollectionsKt.lastOrNull(this.steps);
        // A step with the same layout as the current top step is not pushed again
        boolean replace = last != null && last.getLayoutId() == viewModel.getLayoutId();
        if (!replace) {
            steps.add(viewModel);
        }

        updateCanGoBack();
        this.currentStep.set(CollectionsKt.getLastIndex(steps));
    }

    @Override
    public void finish() {
        // Needs at least one step: on an empty list the last index is -1 and remove fails. From
        // one step, the list empties and currentStep becomes -1.
        steps.remove(CollectionsKt.getLastIndex(steps));
        this.currentStep.set(CollectionsKt.getLastIndex(steps));
        updateCanGoBack();
    }

    public final void updateCanGoBack() {
        this.canGoBack.set(this.steps.size() >= 2);
    }

    @Override
    public boolean isEnabled() {
        if (canGoBack.get()) {
            finish();
            return true;
        }

        return false;
    }
}
