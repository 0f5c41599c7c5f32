/*
 * Drives the dialog that sets a driver for a category. It loads the driver through an interactor,
 * shows a header naming it, and on confirmation saves the classification and closes the dialog.
 * Page visibility runs through a StateHolder keyed by three state objects. Each load or save
 * failure switches to the error page and installs a retry callback that repeats the failed step.
 * Loading starts in the constructor, so every field the handlers touch must be assigned before
 * loadData runs.
 */
package dialog.managedriver;

import androidx.databinding.ObservableField;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;

import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.engagement.DriverCategory;

import app.interactor.DriverInteractor;

import com.jalvevel.manager.R;

import task.TranslatedException;

public final class LegacyDriverViewModel extends DriverDialogViewModel implements NavigationProvider {

  public final DriverInteractor driverInteractor;
  public final DriverCategory classification;
  public final DialogState loadingState;
  public final StateHolder pageController;
  public final StringResolver stringResolver;
  public final ObservableField<String> headerText;

  public LegacyDriverViewModel(String categoryId, String legacyDriver, String legacySubdriver, 
    DriverCategory classification, ManageDriverInteractorProvider manageDriverPriorityInteractorProvider, 
    StringResolver stringResResolver) {
    this.classification = classification;
    this.stringResolver = stringResResolver;
    this.driverInteractor = manageDriverPriorityInteractorProvider.createInteractor(categoryId, 
      legacyDriver, legacySubdriver);

    // Each state shows one view id: LoadingState shows content_view, DismissRequest shows
    // loading_view and ErrorState shows error_view. DismissRequest is also the initial state, so
    // loading_view is visible first.
    StateHolder stateHolder = new StateHolder(
            MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, 
            new IntArrayHolder(R.id.content_view)), 
            new Pair<>(DismissRequest.INSTANCE, new IntArrayHolder(R.id.loading_view)),
            new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view))), 
            DismissRequest.INSTANCE);

    this.pageController = stateHolder;
    DialogState dialogState = new DialogState(stringResResolver);
    // The retry control starts hidden on the shared state object; the failure handlers later
    // replace its retry callback.
    dialogState.isRetryVisible.set(false);
    this.loadingState = dialogState;
    this.headerText = new ObservableField<>();
    // Called last because the success and error handlers read headerText, stringResolver,
    // loadingState and pageController.
    this.loadData();
  }


  public final void loadData() {
    // The loading view is shown again before every load, including loads started from the error
    // page.
    pageController.setState(DismissRequest.INSTANCE);
    driverInteractor.load().onSuccess(new SetHeaderHandler(this))
            .onError(new LegacyLoadErrorHandler(this));
  }


  @Override
  public StateHolder getNavigation() {
    return this.pageController;
  }

  /**
   * Saves the stored classification. On success, the dialog closes through the weak view
   * reference. On failure, the error page shows with a callback that calls this method again.
   */
  public final void retry() {
    this.pageController.setState(DismissRequest.INSTANCE);
    this.driverInteractor.save(this.classification).onSuccess(new Function1<Unit, Unit>() {
      @Override
      public Unit invoke(Unit it) {
        LegacyDriverViewModel.this.dismiss();
        return Unit.INSTANCE;
      }
    }).onError(new Function1<TranslatedException, Unit>() {
      @Override
      public Unit invoke(TranslatedException it) {
        LegacyDriverViewModel.this.pageController.setState(ErrorState.INSTANCE);
        final LegacyDriverViewModel viewModel = LegacyDriverViewModel.this;
        DialogState dialogState = viewModel.loadingState;
        // This replaces any load-retry callback set earlier, so the error page now retries the
        // save rather than the load.
        dialogState.setOnRetry(new LegacyRetryAction(viewModel));
        return Unit.INSTANCE;
      }
    });
  }
}
