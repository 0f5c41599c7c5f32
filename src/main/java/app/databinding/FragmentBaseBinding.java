/*
 * Abstract binding base holding a nullable ConfirmDialogViewModel, which subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogViewModel;

/**
 * Base class for bindings holding a ConfirmDialogViewModel
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {

	public static final int STATE_DEFAULT = 0;

	@Nullable
	public ConfirmDialogViewModel viewModel;

	/**
	 * localFieldCount is passed straight to ViewDataBinding.
	 */
	public FragmentBaseBinding(Object component, View root, int localFieldCount) {
		super(component, root, localFieldCount);
	}

	abstract public void setViewModel(@Nullable ConfirmDialogViewModel viewModel);

}
