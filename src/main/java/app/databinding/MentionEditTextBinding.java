/*
 * Abstract binding base that exposes a MentionEditText view and a ConversationInputViewModel slot,
 * leaving setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.conversation.MentionEditText;

public abstract class MentionEditTextBinding extends ViewDataBinding {

    public final MentionEditText mentionInput;

    public ConversationInputViewModel mViewModel;

    /**
     * The first three arguments go to ViewDataBinding, and mentionInput is kept as given.
     */
    public MentionEditTextBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, MentionEditText mentionInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mentionInput = mentionInput;
    }

    public abstract void setViewModel(ConversationInputViewModel viewModel);

}
