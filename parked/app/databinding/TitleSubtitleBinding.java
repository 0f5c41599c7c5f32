package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of TextPairBinding (conversation_empty_summary_item): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public Object viewModel;

    // The last argument (the generated variable count) is not needed here.
    public TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
