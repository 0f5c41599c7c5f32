/*
 * Base for the conversation input layout's binding: it exposes the frame container and the mention
 * input field and holds a ConversationViewModel whose setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.conversation3.ConversationViewModel;
import com.jalvevel.manager.ui.conversation.MentionEditText;

public abstract class ConversationInputBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final MentionEditText inputText;

  /**
   * Starts as null; nothing in this class assigns it.
   */
  public ConversationViewModel viewModel;

  public abstract void setViewModel(ConversationViewModel conversationViewModel);

  public ConversationInputBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, View view2, MentionEditText mentionEditText, LinearLayout linearLayout2) {
    super(bindingComponent, view, localFieldCount);
    this.container = frameLayout;
    this.inputText = mentionEditText;
  }
}
