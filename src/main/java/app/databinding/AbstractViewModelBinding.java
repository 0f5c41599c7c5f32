/*
 * Abstract data-binding base that holds a SegmentStyle view model in a public field; each subclass
 * must implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.SegmentStyle;

public abstract class AbstractViewModelBinding extends ViewDataBinding {
    public SegmentStyle viewModel;

    public AbstractViewModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(SegmentStyle segmentStyle);
}
