/*
 * View model holding the screen's ImproveController in an observable field, so bound views update
 * when a controller is set.
 */
package app.improve;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

public final class ImproveFragmentViewModel extends BaseViewModel {
  public final ObservableField<ImproveController> controller = new ObservableField<>();

  public ImproveFragmentViewModel(Application application) {
    super(application);
  }
}
