/*
 * Abstract binding that keeps the conversation manager LinearLayout as container and a
 * ConversationInputViewModel variable, which concrete subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;

public abstract class ConversationBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    // variables
    public ConversationInputViewModel viewModel;

    /**
     * localFieldCount goes straight to the base as the number of observable slots.
     */
    public ConversationBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout conversationManagerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = conversationManagerView;
    }

    public abstract void setViewModel(ConversationInputViewModel viewModel);
}
