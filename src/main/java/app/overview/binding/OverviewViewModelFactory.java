/*
 * Zero-argument factory that builds an OverviewPresenter from the owner's app component. Each
 * invoke creates a new analytics wrapper and a new contexts switcher interactor, so presenters
 * never share those. The other dependencies come from the component getters on each call.
 */
package app.overview.binding;

import app.contexts2.ContextsSwitcherInteractor;

import app.dialog.FlowProvider;
import app.dialog.StringResolver;
import app.dialog.ViewComponent;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverviewViewModelFactory extends Lambda<OverviewPresenter> implements Function0<OverviewPresenter> {
    public final OverviewViewModel owner;

    public OverviewViewModelFactory(OverviewViewModel owner) {
        // Arity 0 for the Kotlin Lambda base, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public OverviewPresenter invoke() {
        OverviewScopeProvider settingsStore = owner.appComponent.getSettingsStore();
        StringResolver stringResResolver = owner.appComponent.getStringResources();
        ViewComponent coreViewComponent = owner.appComponent.getViewComponent();
        // The view component is fetched twice and passed in two argument positions; whether both
        // are the same instance depends on the component.
        ViewComponent coreViewComponent2 = owner.appComponent.getViewComponent();
        FlowProvider flowProvider = owner.appComponent.getDialogs();
        // Wraps the app analytics so that comment-selection events from this screen carry overview
        // labels.
        TrackingAnalytics dataSource = new TrackingAnalytics(owner.appComponent.getAnalytics());
        ContextsSwitcherInteractor contextsSwitcherInteractor =
                new ContextsSwitcherInteractor(owner.appComponent, owner.appComponent.getPushRegistry());
        return new OverviewPresenter(settingsStore, stringResResolver, coreViewComponent, coreViewComponent2, dataSource, flowProvider, contextsSwitcherInteractor);
    }
}
