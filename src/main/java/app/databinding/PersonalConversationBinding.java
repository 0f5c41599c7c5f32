/*
 * Abstract binding for the personal conversation screen. It exposes a container frame, a toolbar
 * and two included bindings, plus the presenter that subclasses apply through setViewModel. The
 * static inflate returns the concrete subclass for its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.conversation3.PersonalConversationPresenter;

public abstract class PersonalConversationBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public PersonalConversationPresenter viewModel;

    public final FrameLayout container;

    /**
     * includedNavigation holds the ConversationInputBinding and includedBar holds the
     * ErrorViewBinding; both are handed in by the subclass.
     */
    public final ConversationInputBinding includedNavigation;

    public final ErrorViewBinding includedBar;

    public final MaterialToolbar toolbar;

    public abstract void setViewModel(PersonalConversationPresenter personalConversationPresenter);

    public PersonalConversationBinding(Object obj, View view, int i, FrameLayout frameLayout, ConversationInputBinding conversationInputBinding, ErrorViewBinding errorViewBinding, FrameLayout contentFrame, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.container = frameLayout;
        this.includedNavigation = conversationInputBinding;
        this.includedBar = errorViewBinding;
        this.toolbar = materialToolbar;
    }

    /** Inflates personal_conversation_fragment and binds it, as the data binding compiler generates for each layout. */
    public static PersonalConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.personal_conversation_fragment, root, attachToRoot);
    }
}
