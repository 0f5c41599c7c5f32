/*
 * Holds the screen's ImproveResourcesPresenter in an observable field, which starts empty until a
 * presenter is stored in it.
 */
package app.improve3;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImproveResourcesViewModel extends BaseViewModel {
   public final ObservableField<ImproveResourcesPresenter> presenterLiveData;

   public ImproveResourcesViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.presenterLiveData = new ObservableField<>();
   }
}
