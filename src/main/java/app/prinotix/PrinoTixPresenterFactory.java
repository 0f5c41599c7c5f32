/*
 * Builds a PrinoTixPresenter for one course each time it is invoked. It takes the interactor
 * provider, string resolver, view components, analytics and flow provider from the view model's
 * appComponent and wraps the view in a WeakReference before it calls the presenter constructor.
 */
package app.prinotix;

import java.lang.ref.WeakReference;

import app.dialog.ViewComponent;
import app.dialog.StringResolver;
import app.dialog.FlowProvider;

import kotlin.jvm.functions.Function0;

import app.analytics.Analytics;

import kotlin.jvm.internal.Lambda;

public final class PrinoTixPresenterFactory extends Lambda implements Function0 {
    public final PrinoTixViewModel viewModel;
    public final PrinoTixView view;
    public final String courseId;

    public PrinoTixPresenterFactory(PrinoTixViewModel viewModel, PrinoTixView view, String courseId) {
        super(0);
        this.viewModel = viewModel;
        this.view = view;
        this.courseId = courseId;
    }

    @Override
    public Object invoke() {
        PrinoTixInteractorProvider interactorProvider = this.viewModel.appComponent.getTimeFormatter();
        // The weak reference keeps the presenter from holding the view alive, and
        // CourseLoadedHandler skips the view once the reference is cleared.
        WeakReference<PrinoTixView> viewRef = new WeakReference<>(this.view);
        StringResolver stringResResolver = this.viewModel.appComponent.getStringResources();
        ViewComponent dialogPresenter = this.viewModel.appComponent.getViewComponent();
        // Both presenter roles are filled from getViewComponent, which is called once for each
        // role.
        ViewComponent displayPresenter = this.viewModel.appComponent.getViewComponent();
        Analytics analytics = this.viewModel.appComponent.getAnalytics();
        FlowProvider mainThreadObserverFactory = this.viewModel.appComponent.getDialogs();
        return new PrinoTixPresenter(this.courseId, interactorProvider, stringResResolver, dialogPresenter, displayPresenter, analytics, mainThreadObserverFactory, viewRef);
    }
}
