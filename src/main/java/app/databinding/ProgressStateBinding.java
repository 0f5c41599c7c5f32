/*
 * Abstract binding for the survey screen that holds a SurveyPresenter, two included bindings and
 * an image view. setViewModel is left to the generated subclass, and inflate goes through the
 * app's default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import survey3.SurveyPresenter;

public abstract class ProgressStateBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public SurveyPresenter viewModel;

    public final ViewModelBinding includedTitle;

    public final ErrorViewBinding includedActions;

    public final ImageView progressBar;

    public ProgressStateBinding(Object obj, View view, int i, ViewModelBinding viewModelBinding, TextView textView, ErrorViewBinding errorViewBinding, ProgressBar loadingBar, ImageView imageView) {
        super(obj, view, i);
        this.includedTitle = viewModelBinding;
        this.includedActions = errorViewBinding;
        // The field named progressBar holds the ImageView argument, not the ProgressBar.
        this.progressBar = imageView;
    }

    public abstract void setViewModel(SurveyPresenter surveyPresenter);

    /** Inflates survey_fragment through the app's binding mapper, as generated code does. */
    public static ProgressStateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.jalvevel.manager.R.layout.survey_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
