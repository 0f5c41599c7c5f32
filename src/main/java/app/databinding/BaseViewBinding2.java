package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for binding classes holding a single untyped variable
 */
public abstract class BaseViewBinding2 extends ViewDataBinding {

	public Object viewModel;

	/**
	 * The fourth argument is accepted but not passed on to ViewDataBinding.
	 */
	public BaseViewBinding2(Object component, View root, int localFieldCount, int unused) {
		super(component, root, localFieldCount);
	}
}
