/*
 * Abstract binding for the reply discard warning dialog. It holds a ConfirmDialogViewModel that
 * subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogViewModel;

public abstract class ViewModelBinding5 extends ViewDataBinding {

 public ConfirmDialogViewModel mViewModel;


 public ViewModelBinding5(Object _bindingComponent, View _root, int _localFieldCount
 ) {
  super(_bindingComponent, _root, _localFieldCount
  );
 }

/**
 * TwoLabelItemBinding implements this by storing the model, marking bit 0x1 dirty and requesting a
 * rebind.
 */
public abstract void setViewModel(ConfirmDialogViewModel ViewModel);

 public static final int DEFAULT = 0;

    /** Inflates dialog_reply_discard_warning and binds it, as the data binding compiler generates for each layout. */
    public static ViewModelBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_reply_discard_warning, root, attachToRoot);
    }
}
