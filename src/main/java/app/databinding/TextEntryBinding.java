/*
 * Two-way binds a TwoFactorStep to a code-entry screen: a tappable message line, a text input with
 * error text, a verify button with its label, and a progress spinner. Each of the step's seven
 * observable fields has its own local slot and dirty bit (1 to 64); the step itself uses bit 128
 * and full invalidation bit 256. executeBindings re-registers and reads only the fields whose bit,
 * bit 128 or bit 256 is set, then updates the matching views. Text typed into the message line or
 * code input flows back into sentToMessage and codeInput, while taps and the keyboard done action
 * reach the step through onItemClick and load.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import app.auth.flow.TwoFactorStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.callbacks.IndexedCallable;
import ui.callbacks.IndexedClickListener;

public class TextEntryBinding extends BaseDataBinding implements IndexedClickListener.ClickHandler, IndexedCallable.ItemProvider {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public TwoFactorStep data;

	/**
	 * Writes the message line's current text back into sentToMessage; with no step or no field the
	 * edit is dropped.
	 */
	public InverseBindingListener titleTextWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String text = TextViewBindingAdapter.getTextString(TextEntryBinding.this.title2);
			TwoFactorStep step = (TwoFactorStep) TextEntryBinding.this.data;
			boolean stepNotNull = step != null;
			boolean messageNotNull = false;
			if (stepNotNull) {
				ObservableField<String> sentToMessage = step.getSentToMessage();
				messageNotNull = sentToMessage != null;
				if (messageNotNull) {
					sentToMessage.set(text);
				}
			}
		}
	};
	/**
	 * Same write-back from the code input into codeInput; with no step or no field the text is
	 * dropped.
	 */
	public InverseBindingListener bodyTextWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String text = TextViewBindingAdapter.getTextString(TextEntryBinding.this.bodyInput);
			TwoFactorStep step = (TwoFactorStep) TextEntryBinding.this.data;
			boolean stepNotNull = step != null;
			boolean inputNotNull = false;
			if (stepNotNull) {
				ObservableField<String> codeInput = step.getCodeInput();
				inputNotNull = codeInput != null;
				if (inputNotNull) {
					codeInput.set(text);
				}
			}
		}
	};
	public long mDirtyFlags = -1L;
	public final TextView title2;
	public final TextInputLayout textInputLayout;
	public final TextInputEditText bodyInput;
	public final FrameLayout verifyAction;
	public final TextView verifyLabel;
	public final ProgressBar verificationProgress;
	public final View.OnClickListener clickListener2;
	public final View.OnClickListener clickListener10;
	public final Function0<Unit> handler;

	public TextEntryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
	}

	private TextEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven local field slots, one per observable the step exposes, numbered as in
		// onFieldChange.
		super(bindingComponent, root, 7, 0);
		((NestedScrollView) bindings[0]).setTag(null);
		this.title2 = (TextView) bindings[1];
		this.title2.setTag(null);
		this.textInputLayout = (TextInputLayout) bindings[2];
		this.textInputLayout.setTag(null);
		this.bodyInput = (TextInputEditText) bindings[3];
		this.bodyInput.setTag(null);
		this.verifyAction = (FrameLayout) bindings[4];
		this.verifyAction.setTag(null);
		this.verifyLabel = (TextView) bindings[5];
		this.verifyLabel.setTag(null);
		this.verificationProgress = (ProgressBar) bindings[6];
		this.verificationProgress.setTag(null);
		setRootTag(root);
		// The indices route the shared callbacks: 1 is the message-line tap (goBack), 3 is the
		// verify button and 2 is the keyboard done action (both stepCompleted).
		this.clickListener2 = new IndexedClickListener(this, 1);
		this.clickListener10 = new IndexedClickListener(this, 3);
		this.handler = new IndexedCallable(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 256 forces every branch of executeBindings, including the one-time wiring of
			// listeners and watchers.
			this.mDirtyFlags = 256L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (13 == variableId) {
			this.data = (TwoFactorStep) variable;
			synchronized(this) {
				// Bit 128 is in every field mask (385 through 448) but not in the 256 wiring
				// branch, so a new step re-reads and re-registers all seven fields without
				// rewiring listeners.
				this.mDirtyFlags |= 128L;
			}
			notifyPropertyChanged(13);
			requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = false;
		// The slot number picks the field, and each handler sets the bit equal to 2 to that power:
		// slot 3, the code input, sets 8.
		switch (localFieldId) {
			case 0 :
				variableSet = onFieldChangeSentToColor((ObservableInt) object, fieldId);
				break;
			case 1 :
				variableSet = onFieldChangeVerifyEnabled((ObservableBoolean) object, fieldId);
				break;
			case 2 :
				variableSet = onFieldChangeFocusRequest((ObservableBoolean) object, fieldId);
				break;
			case 3 :
				variableSet = onFieldChangeBody((ObservableField<String>) object, fieldId);
				break;
			case 4 :
				variableSet = onFieldChangeErrorMessage((ObservableField<String>) object, fieldId);
				break;
			case 5 :
				variableSet = onFieldChangeIsVerifying((ObservableBoolean) object, fieldId);
				break;
			case 6 :
				variableSet = onFieldChangeTitle((ObservableField<String>) object, fieldId);
				break;
		}
		return variableSet;
	}

	private boolean onFieldChangeSentToColor(ObservableInt object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeVerifyEnabled(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only the change event matters here; the value of focusRequest is never read.
	 */
	private boolean onFieldChangeFocusRequest(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeBody(ObservableField<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeErrorMessage(ObservableField<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeIsVerifying(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeTitle(ObservableField<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final Unit load(int index) {
		TwoFactorStep step = (TwoFactorStep) this.data;
		boolean stepNotNull = step != null;
		if (stepNotNull) {
			step.stepCompleted();
		}
		return null;
	}

	@Override
	public final void onItemClick(int i, View view) {
		// Taps with no step bound do nothing, and an index other than 1 or 3 falls through both
		// cases.
		switch (i) {
			case 1 :
				boolean idleAsBoolean;
				TwoFactorStep backStep = (TwoFactorStep) this.data;
				boolean backStepNotNull = backStep != null;
				if (backStepNotNull) {
					idleAsBoolean = true;
				} else {
					idleAsBoolean = false;
				}
				if (idleAsBoolean) {
					backStep.goBack();
				}
				break;
			case 3 :
				boolean resultAsBoolean;
				TwoFactorStep verifyStep = (TwoFactorStep) this.data;
				boolean verifyStepNotNull = verifyStep != null;
				if (verifyStepNotNull) {
					resultAsBoolean = true;
				} else {
					resultAsBoolean = false;
				}
				if (resultAsBoolean) {
					verifyStep.stepCompleted();
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		long flags0 = 0L;
		// Flags are taken and cleared under the lock, so changes made during binding mark a later
		// pass.
		synchronized(this) {
			flags0 = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		TwoFactorStep data = (TwoFactorStep) this.data;
		String codeInputValue = null;
		String errorMessageValue = null;
		String sentToMessageValue = null;
		boolean isVerifyingValue = false;
		int sentToColorValue = 0;
		boolean verifyEnabledValue = false;
		// Mask 511 covers all nine bits. Each inner mask is 256 + 128 + one field bit; for
		// example, 392 = 256 + 128 + 8 for the code input.
		if ((flags0 & 511L) != 0) {
			if ((flags0 & 385L) != 0) {
				ObservableInt sentToColor = null;
				if ((data) != null) {
					sentToColor = data.getSentToColor();
				}
				// updateRegistration moves the slot-0 listener to the current step's field, or
				// drops it when the step or field is null, so an old step's changes stop marking
				// this binding.
				this.updateRegistration(0, sentToColor);
				if ((sentToColor) != null) {
					sentToColorValue = sentToColor.get();
				}
			}
			if ((flags0 & 386L) != 0) {
				ObservableBoolean verifyEnabled = null;
				if ((data) != null) {
					verifyEnabled = data.getVerifyEnabled();
				}
				this.updateRegistration(1, verifyEnabled);
				if ((verifyEnabled) != null) {
					verifyEnabledValue = verifyEnabled.get();
				}
			}
			if ((flags0 & 388L) != 0) {
				// Focus requests are only observed, not read: registering here makes any change
				// set bit 4.
				this.updateRegistration(2, (data) != null ? data.getFocusRequest() : null);
			}
			if ((flags0 & 392L) != 0) {
				ObservableField<String> codeInput = null;
				if ((data) != null) {
					codeInput = data.getCodeInput();
				}
				this.updateRegistration(3, codeInput);
				if ((codeInput) != null) {
					codeInputValue = codeInput.get();
				}
			}
			if ((flags0 & 400L) != 0) {
				ObservableField<String> errorMessage = null;
				if ((data) != null) {
					errorMessage = data.getErrorMessage();
				}
				this.updateRegistration(4, errorMessage);
				if ((errorMessage) != null) {
					errorMessageValue = errorMessage.get();
				}
			}
			if ((flags0 & 416L) != 0) {
				ObservableBoolean isVerifying = null;
				if ((data) != null) {
					isVerifying = data.isVerifying();
				}
				this.updateRegistration(5, isVerifying);
				if ((isVerifying) != null) {
					isVerifyingValue = isVerifying.get();
				}
			}
			if ((flags0 & 448L) != 0) {
				ObservableField<String> sentToMessage = null;
				if ((data) != null) {
					sentToMessage = data.getSentToMessage();
				}
				this.updateRegistration(6, sentToMessage);
				if ((sentToMessage) != null) {
					sentToMessageValue = sentToMessage.get();
				}
			}
		}
		// Listeners and watchers are fixed objects, so they are attached once per full
		// invalidation.
		if ((flags0 & 256L) != 0) {
			this.title2.setOnClickListener(this.clickListener2);
			TextViewBindingAdapter.setTextWatcher(this.title2, null, null, null, this.titleTextWatcher);
			this.textInputLayout.setErrorEnabled(true);
			ViewBindingAdaptersKt.setOnImeDone(this.bodyInput, this.handler);
			TextViewBindingAdapter.setTextWatcher(this.bodyInput, null, null, null, this.bodyTextWatcher);
			this.verifyAction.setOnClickListener(this.clickListener10);
			// setClipToOutline exists only from API 21, so older builds skip it.
			if (getBuildSdkInt() >= 21) {
				this.title2.setClipToOutline(true);
				this.verifyAction.setClipToOutline(true);
			}
		}
		if ((flags0 & 448L) != 0) {
			// setText skips unchanged text, so the watcher's write-back does not bounce back into
			// the view.
			TextViewBindingAdapter.setText(this.title2, sentToMessageValue);
		}
		if ((flags0 & 385L) != 0) {
			// With no step the colour passed is 0.
			ViewBindingAdaptersKt.setTextColor(this.title2, sentToColorValue);
		}
		if ((flags0 & 400L) != 0) {
			ViewBindingAdaptersKt.setErrorText(this.textInputLayout, errorMessageValue);
		}
		if ((flags0 & 392L) != 0) {
			TextViewBindingAdapter.setText(this.bodyInput, codeInputValue);
		}
		if ((flags0 & 388L) != 0) {
			// Runs on any focusRequest change, on a new step or on full invalidation, whatever the
			// boolean's value.
			ViewBindingAdaptersKt.requestInputFocus(this.bodyInput);
		}
		if ((flags0 & 386L) != 0) {
			// The button and its label share one enabled state; with no step both are disabled.
			this.verifyAction.setEnabled(verifyEnabledValue);
			this.verifyLabel.setEnabled(verifyEnabledValue);
		}
		if ((flags0 & 416L) != 0) {
			// With no step or no isVerifying field the spinner is hidden.
			ViewBindingAdaptersKt.setVisibleOrGone(this.verificationProgress, isVerifyingValue);
		}
	}
}
