/*
 * Binds a row holding a badge and a text view to a FilterBadgeViewModel. The badge container's
 * visibility follows badgeVisible, the text view shows badgeText, and tapping the row logs an
 * analytics event and asks the view component to open the filter selector. Two observable slots
 * are watched: slot 0 for badgeVisible and slot 1 for badgeText. Their change callbacks set dirty
 * bits, and executeBindings reads those bits, re-registers the observables and updates only the
 * views they affect. Replacing the view model dirties both.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.selection.CommentEvent;
import app.filter2.FilterBadgeViewModel;
import app.root.UiEvent2;
import ui.callbacks.IndexedClickListener;

public class FrameTextBinding extends ViewModelBindingBase implements IndexedClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 badgeVisible changed, 0x2 badgeText changed, 0x4 view model replaced, 0x8
     * full refresh. The value is -1 until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout container;
    public final FrameLayout badgeContainer;
    public final TextView textView;
    public final View.OnClickListener rowClickListener;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots that updateRegistration uses below.
        super(bindingComponent, root, 2);
        FrameLayout _inv__0 = (FrameLayout) bindings[0];
        this.container = _inv__0;
                this.container.setTag(null);
        FrameLayout _inv_badgeContainer = (FrameLayout) bindings[1];
        this.badgeContainer = _inv_badgeContainer;
                this.badgeContainer.setTag(null);
        TextView _inv_textView = (TextView) bindings[2];
        this.textView = _inv_textView;
                this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId1) {
        // fieldId is the observable slot and fieldId1 is the property id the observable reported.
        // Only 0, meaning the whole value changed, marks the row dirty; anything else returns
        // false and no rebind is scheduled.
        switch(fieldId) {
        case 0 :
            return onChangeViewModelBadgeVisible((ObservableBoolean) object, fieldId1);
        case 1 :
            return onChangeViewModelBadgeText((ObservableField<?>) object, fieldId1);
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisible(ObservableBoolean ViewModelBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeText(ObservableField<?> ViewModelBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FilterBadgeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
    case 13 : {
        setViewModel((FilterBadgeViewModel) variable);
        return true;
    }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        boolean viewModelBadgeVisibleR = false;
        long dirtyFlags = 0;
        String viewModelBadgeTextR = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterBadgeViewModel viewModel = this.viewModel;
        // 0xf covers every bit. 0xd is badgeVisible, view model or full refresh, and 0xe is
        // badgeText, view model or full refresh. Example: a new badgeText value sets 0x2, so only
        // the 0xe branch runs and the text is re-read while the visibility is left as it was.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelBadgeVisible = null;
                if (viewModel != null) {
                    viewModelBadgeVisible = viewModel.badgeVisible;
                }

                // Re-registering moves the listener from the previous model's observable to the
                // current one. With a null view model the slot is unregistered and the badge is
                // treated as not visible.
                updateRegistration(0, viewModelBadgeVisible);

                if (viewModelBadgeVisible != null) {
                    viewModelBadgeVisibleR = viewModelBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<?> viewModelBadgeText = null;
                if (viewModel != null) {
                    viewModelBadgeText = viewModel.badgeText;
                }

                updateRegistration(1, viewModelBadgeText);

                if (viewModelBadgeText != null) {
                    // badgeText must hold a String or null, or this cast throws.
                    viewModelBadgeTextR = (String) viewModelBadgeText.get();
                }
            }
        }
        // The click listener is attached only on a full refresh, and it reads viewModel only when
        // tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.rowClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.badgeContainer, viewModelBadgeVisibleR);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelBadgeTextR);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        FilterBadgeViewModel viewModel = this.viewModel;
        // A tap with no view model set does nothing; otherwise analytics is recorded before the
        // event is dispatched.
        if (viewModel != null) {
            viewModel.appServiceHelpers.getAnalytics().track(CommentEvent.SelectFilterEvent.INSTANCE);
            viewModel.appServiceHelpers.getViewComponent().handleEvent(new UiEvent2.ShowFilterSelector(viewModel.filterInteractor));
        }
    }
}
