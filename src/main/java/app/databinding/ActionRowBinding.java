/*
 * Binds a FilterCountViewModel to a row made of a clickable frame, a second frame whose visibility
 * follows hasFilters, and a text that shows countText. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * re-registers the observables it reads, and updates only the views whose bits changed. Bit 1
 * tracks hasFilters, bit 2 countText, bit 4 a new view model and bit 8 a full invalidation.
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
import app.analytics.selection.SelectionEvent;
import ui.callbacks.IndexedClickListener;
import app.resources2.FilterCountViewModel;
import app.root.UiEvent2;

public class ActionRowBinding extends ViewModelBaseBinding implements IndexedClickListener.ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with bit 8 before
     * the first binding pass.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final TextView actionText;
    public final View.OnClickListener clickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public ActionRowBinding(DataBindingComponent component, View view) {
        super(component, view, 2);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        this.firstFrame = (FrameLayout) bindings[0];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[1];
        this.secondFrame.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with this binding as its click handler; onItemClick does not read the source id it
        // receives.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone rebinds every view, because both masks, 0xd and 0xe, include it. It is
            // also the only bit that attaches the click listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateRegistration: 0 for hasFilters, 1 for countText.
        // Any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField countText = (ObservableField) object;
            // Only field id 0, which reports the whole observable as changed, marks the text
            // dirty; other ids cause no rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableBoolean hasFilters = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (13 == variableId) {
            setViewModel((FilterCountViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(FilterCountViewModel filterCountViewModel) {
        this.viewModel = filterCountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Bit 4 makes the next pass re-read both the visibility and the text from the new model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterCountViewModel filterCountViewModel = this.viewModel;
        boolean hasFilters = false;
        String str = null;
        if ((0xfL & flags) != 0L) {
            // 0xd covers bits 1, 4 and 8. For example, if only countText changed, flags is 2, so
            // this block and the visibility update are skipped.
            if ((flags & 0xdL) != 0L) {
                ObservableBoolean observableBoolean;
                if (filterCountViewModel != null) {
                    observableBoolean = filterCountViewModel.hasFilters;
                } else {
                    observableBoolean = null;
                }
                // Registering on every relevant pass moves the listener to the current model's
                // observable. With no model, null is passed and hasFilters stays false.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    hasFilters = observableBoolean.get();
                }
            }
            if ((flags & 0xeL) != 0L) {
                ObservableField countText;
                if (filterCountViewModel != null) {
                    countText = filterCountViewModel.countText;
                } else {
                    countText = null;
                }
                updateRegistration(1, countText);
                if (countText != null) {
                    str = (String) countText.get();
                }
            }
        }
        if ((8L & flags) != 0L) {
            this.firstFrame.setOnClickListener(this.clickListener);
        }
        if ((flags & 0xdL) != 0L) {
            // hasFilters is false whenever no model is bound, so the second frame gets that state.
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.secondFrame, hasFilters);
        }
        if ((flags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, str);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        FilterCountViewModel filterCountViewModel = this.viewModel;
        // A click before any model is bound does nothing. Otherwise the selection is tracked
        // first, then an event carrying the model's filter interactor goes to its repository.
        if (filterCountViewModel != null) {
            filterCountViewModel.analytics.track(SelectionEvent.FilterSelection.INSTANCE);
            filterCountViewModel.repository.handleEvent(new UiEvent2.ShowImproveResourcesFilterDialog(filterCountViewModel.filterInteractor));
        }
    }
}
