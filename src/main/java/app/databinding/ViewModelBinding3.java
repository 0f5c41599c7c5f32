/*
 * Abstract binding for the dialog_close_survey_warning layout that holds a ConfirmDialogViewModel.
 * Subclasses supply setViewModel, and the static inflate builds an instance through
 * inflateInternal with the default DataBindingComponent, returning it typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogViewModel;

public abstract class ViewModelBinding3 extends ViewDataBinding {
    public static final int layoutId = 0;
    public ConfirmDialogViewModel viewModel;

    public ViewModelBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(ConfirmDialogViewModel confirmDialogViewModel);

    /** Inflates dialog_close_survey_warning through the app's binding mapper, as generated code does. */
    public static ViewModelBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.jalvevel.manager.R.layout.dialog_close_survey_warning, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
