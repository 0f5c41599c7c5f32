/*
 * View model holding an observable slot for the survey presenter, empty at construction;
 * SurveyFactory reads this model's application component to build one.
 */
package survey3;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyViewModel extends BaseViewModel {
    public final ObservableField<SurveyPresenter> surveyLiveData = new ObservableField<>();

    public SurveyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
