/*
 * Binds a SurveyPlayer to a layout holding a WebViewPlayer, an included error view inside a view
 * switcher, a loading frame and a close image. The dirty bits are 1 for the included error
 * binding, 2 for the player's url field, 4 for a new player and 8 for full invalidation.
 * executeBindings reloads the url on bit 2, 4 or 8, and rebinds the player, error state and
 * view-switcher state on bit 4 or 8. The close image's tap reaches the player through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import com.jalvevel.manager.ui.survey.player.WebViewPlayer;

import app.survey.SurveyPlayer;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import ui.callbacks.IndexedClickListener;

public class WebPlayerBinding extends SurveyPlayerBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ErrorViewBinding errorView;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public SurveyPlayer viewModel;

	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;
	public final ImageView imageView;
	public final ViewSwitcher viewSwitcher;
	public final View.OnClickListener retryListener;

	static {
		sIncludes = new IncludedLayouts(6);
		// Slot 2, the view switcher, includes the error layout bound in slot 4; the loading view
		// is found by id into slot 5.
		sIncludes.setIncludes(2, new String[]{"error_view"}, new int[]{4}, new int[]{R.layout.error_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.loading_view, 5);
	}

	public WebPlayerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private WebPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local field slots: 0 for the included error binding and 1 for the url field. The
		// player, the error binding and the loading frame go to the base.
		super(bindingComponent, root, 2, (WebViewPlayer) bindings[3], (ErrorViewBinding) bindings[4], (FrameLayout) bindings[5]);
		this.player.setTag(null);
		this.errorView = this.toolbar;
		setContainedBinding(this.errorView);
		((LinearLayout)bindings[0]).setTag(null);
		this.imageView = (ImageView) bindings[1];
		this.imageView.setTag(null);
		this.viewSwitcher = (ViewSwitcher) bindings[2];
		this.viewSwitcher.setTag(null);
		setRootTag(root);
		this.retryListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 8 runs every branch, including the one-time click wiring.
			this.mDirtyFlags = 8L;
		}
		this.errorView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.errorView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (13 == variableId) {
			// Delegates so that setVariable and a direct setViewModel call take the same path.
			setViewModel((SurveyPlayer)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(SurveyPlayer viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 4 lies in masks 14 and 12 but not in 8, so a new player rebinds everything
			// except the click listener.
			this.mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(13);
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.errorView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = false;
		switch (localFieldId) {
			case 0 :
				variableSet = onFieldChangeErrorView((ErrorViewBinding) object, fieldId);
				break;
			case 1 :
				variableSet = onFieldChangeViewModelUrl((ObservableField<String>) object, fieldId);
				break;
		}
		return variableSet;
	}

	private boolean onFieldChangeErrorView(ErrorViewBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				// Bit 1 is not tested in executeBindings; the error binding's own work runs
				// through executeBindingsOn.
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onFieldChangeViewModelUrl(ObservableField<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onItemClick(int i, View view) {
		SurveyPlayer viewModel = this.viewModel;
		boolean idleAsBoolean;
		if (viewModel != null) {
			idleAsBoolean = true;
		} else {
			idleAsBoolean = false;
		}
		if ((idleAsBoolean)) {
			// The close button closes the player, asking first while the survey is unanswered.
			viewModel.showDialogOrDismiss();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		String url = null;
		DialogState data = null;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		SurveyPlayer viewModel = this.viewModel;
		StateHolder viewSwitcherViewModel = null;
		if ((dirtyFlags & 14L) != 0) {
			ObservableField<String> urlField = null;
			if ((viewModel) != null) {
				urlField = viewModel.url;
			}
			// Re-registering on bit 2 as well keeps slot 1 on the current url field; with no
			// player it unregisters and the url stays null.
			this.updateRegistration(1, urlField);
			if ((urlField) != null) {
				url = urlField.get();
			}
			// A url change alone (bit 2) skips this, so errorHandler and viewStates are read only
			// when the player or everything is new.
			if ((dirtyFlags & 12L) != 0 && (viewModel) != null) {
				data = viewModel.errorHandler;
				viewSwitcherViewModel = viewModel.viewStates;
			}
		}
		if ((dirtyFlags & 14L) != 0) {
			// A null player or url field passes a null url.
			this.player.setURL(url);
		}
		if ((dirtyFlags & 12L) != 0) {
			this.player.setViewModel(viewModel);
			this.errorView.setViewModel(data);
			this.viewSwitcher.setViewSwitcherViewModel(viewSwitcherViewModel);
		}
		if ((dirtyFlags & 8L) != 0) {
			// The listener is fixed, so it is attached once per full invalidation.
			this.imageView.setOnClickListener(this.retryListener);
		}
		executeBindingsOn(this.errorView);
	}

}
