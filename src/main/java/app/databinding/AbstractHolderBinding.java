/*
 * Abstract data-binding base that holds a ContextsState view model in a public field; each
 * subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.contexts2.ContextsState;

public abstract class AbstractHolderBinding extends ViewDataBinding {
    public ContextsState viewModel;

    public AbstractHolderBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(ContextsState contextsState);
}
