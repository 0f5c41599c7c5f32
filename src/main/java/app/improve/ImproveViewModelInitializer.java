/*
 * Lazy factory for a view model's ImproveController: each invoke builds a new controller from the
 * view model's app component, and that construction also starts the controller's first load.
 */
package app.improve;

import app.contexts2.ContextsSwitcherInteractor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ImproveViewModelInitializer extends Lambda implements Function0 {
  public final ImproveFragmentViewModel viewModel;

  public ImproveViewModelInitializer(ImproveFragmentViewModel improveFragmentViewModel) {
    super(0);
    this.viewModel = improveFragmentViewModel;
  }

  @Override
  public Object invoke() {
    // The same view component is passed as router, display presenter and intent presenter.
    return new ImproveController(this.viewModel.appComponent.getSharedPrefs(), this.viewModel.appComponent.getStringResources(), this.viewModel.appComponent.getViewComponent(), this.viewModel.appComponent.getViewComponent(), this.viewModel.appComponent.getViewComponent(), new ContextsSwitcherInteractor(this.viewModel.appComponent, this.viewModel.appComponent.getPushRegistry()), this.viewModel.appComponent.getDialogs(), this.viewModel.appComponent.getAnalytics());
  }
}
