/*
 * Abstract binding for the conversation screen. It holds the included empty-view, header and
 * error-view bindings, the toolbar, and a ConversationPresenter variable; setViewModel is left to
 * subclasses. The static inflate method returns whatever binding DataBindingUtil builds for the
 * conversation_fragment layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.ui.conversation.ConversationPresenter;

public abstract class ConversationBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConversationBinding emptyView;

    public final MentionEditTextBinding headerView;

    public final MaterialToolbar toolbar;

    /**
     * Despite its name, this field holds the included error-view binding; the presenter is kept in
     * conversation.
     */
    public final ErrorViewBinding viewModel;

    public ConversationPresenter conversation;

    static {
        DEFAULT_VALUE = 0;
    }

    public ConversationBinding2(Object bindingComponent, View root, int localFieldCount,
                                      FrameLayout EmptyView, ConversationBinding EmptyView1,
                                      MentionEditTextBinding ConversationHeader,
                                      MaterialToolbar Toolbar, ErrorViewBinding ErrorView,
                                      FrameLayout LoadingView) { 
        super(bindingComponent, root, localFieldCount);
        this.emptyView = EmptyView1;
        this.headerView = ConversationHeader;
        this.toolbar = Toolbar;
        this.viewModel = ErrorView;
    }

    public abstract void setViewModel(ConversationPresenter conversation);


    /** Inflates conversation_fragment and binds it, as the data binding compiler generates for each layout. */
    public static ConversationBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.conversation_fragment, root, attachToRoot);
    }
}
