/*
 * Abstract binding type that carries an AcknowledgementsViewModel in mViewModel and leaves
 * setViewModel to subclasses; its constructor forwards the component, root view and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.comment.AcknowledgementsViewModel;

public abstract class CommentBinding2 extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public AcknowledgementsViewModel mViewModel;

    public CommentBinding2(Object bindingComponent, View root_, int localFieldCount
    ) {
        super(bindingComponent, root_, localFieldCount
              );
    }

    public abstract void setViewModel(AcknowledgementsViewModel viewModel);
}
