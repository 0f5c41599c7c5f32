/*
 * Abstract binding base that keeps the layout's LinearLayout container and included
 * ErrorViewBinding header, plus an AnswerViewModel that a subclass sets through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.acknowledge.AnswerViewModel;

abstract public class ContentLayoutBinding extends ViewDataBinding {

	public static final int DEFAULT_ID;

	public AnswerViewModel model;
	public final LinearLayout container;
	public final ErrorViewBinding header;

	static {
		// Because DEFAULT_ID is assigned in a static block rather than inline, it is not a
		// compile-time constant.
		DEFAULT_ID = 0;
	}

	public ContentLayoutBinding(Object rootComponent , View rootView
	, int localFieldCount, LinearLayout container, FrameLayout noResultLoading
	, ErrorViewBinding header, FrameLayout loading)
	{
		super(rootComponent, rootView, localFieldCount );

		this.container = container;
		this.header = header;
	}

	public abstract void setModel(AnswerViewModel model);

}
