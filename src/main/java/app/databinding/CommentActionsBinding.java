/*
 * Abstract binding base for a comment row with five action image views and an
 * AcknowledgementsState view model. A subclass supplies setViewModel and the refresh logic; this
 * class only stores what its constructor receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.comment.AcknowledgementsState;

public abstract class CommentActionsBinding extends ViewDataBinding {

    // views defined in the file
    
    @SuppressWarnings("UnusedDeclaration")
    public final android.widget.ImageView sendButton;
    
    @SuppressWarnings("UnusedDeclaration")
    public final android.widget.ImageView editButton;
    
    @SuppressWarnings("UnusedDeclaration")
    public final android.widget.ImageView deleteButton;
    
    @SuppressWarnings("UnusedDeclaration")
    public final android.widget.ImageView shareButton;
    
    @SuppressWarnings("UnusedDeclaration")
    public final android.widget.ImageView replyButton;

    /**
     * Holds the state passed to setViewModel. Nothing in this class reads it, so any use of it
     * lies in the subclass.
     */
    public AcknowledgementsState viewModel;

    public CommentActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView sendButton, android.widget.ImageView editButton, android.widget.ImageView deleteButton, android.widget.ImageView shareButton, android.widget.ImageView replyButton) {
        // The local field count goes to ViewDataBinding and tells it how many observable fields
        // the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);

    this.sendButton = sendButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.replyButton = replyButton;
    }

    /**
     * Declare a method to bind this object to the view.
     */
    public abstract void setViewModel(AcknowledgementsState state);
}
