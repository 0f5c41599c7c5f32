/*
 * Abstract binding for a layout with an answer/acknowledge button: the constructor keeps the
 * passed button and hands the rest to ViewDataBinding, while subclasses implement setViewModel for
 * the CommentViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;
import com.jalvevel.manager.ui.comment.CommentViewModel;

public abstract class AnswerAcknowledgeBinding extends ViewDataBinding {

	public CommentViewModel viewModel;
	/**
	 * Final, so it stays the button given at construction.
	 */
	public final AnswerAcknowledgeButton answerButton;

	public AnswerAcknowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount, AnswerAcknowledgeButton answerAcknowledgeButton, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.answerButton = answerAcknowledgeButton;
	}

	public abstract void setViewModel(CommentViewModel commentViewModel);
}
