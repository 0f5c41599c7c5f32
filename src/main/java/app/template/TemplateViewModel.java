/*
 * Base view model for the template screen, exposing templateDetails, an observable TemplateModel
 * field that starts empty; the constructor only checks that the application is non-null.
 */
package app.template;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewModel extends BaseViewModel {
  public final ObservableField<TemplateModel> templateDetails = new ObservableField<>();

  public TemplateViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
