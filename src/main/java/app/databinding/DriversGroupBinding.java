/*
 * Binds a DriverGroupInfoViewModel to a group header. Its observable title fills the text, and
 * tapping the info frame shows an info dialog and tracks an analytics event. The model lives in
 * the base class's tag field. Bit 1 marks a title change, bit 2 a new model and bit 4 a full
 * invalidation. executeBindings re-registers the title observable on each relevant pass, so a
 * replaced model's title is observed from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tracking.TrackingEvent;
import ui.callbacks.IndexedClickListener;
import overview.drivers.DriverGroupInfoViewModel;
import overview.drivers.DriverGroupViewModel;
import app.root.UiEvent2;

public class DriversGroupBinding extends AbstractBaseBinding implements IndexedClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final TextView titleText;
    public final FrameLayout infoContainer;
    public final View.OnClickListener clickListener;

    public DriversGroupBinding(DataBindingComponent component, View view) {
        super(component, view, 1, 2);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.infoContainer = (FrameLayout) bindings[2];
        this.infoContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in mask 7, and it is the only bit that attaches the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the title registered in executeBindings, is tracked.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField title = (ObservableField) object;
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
            // The model itself is not registered as an observable; only replacing it sets bit 2.
            this.tag = (DriverGroupInfoViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DriverGroupInfoViewModel driverGroupInfoViewModel = (DriverGroupInfoViewModel) this.tag;
        if (driverGroupInfoViewModel != null) {
            // The dialog's title and detail come from string resources through the model's
            // resolver, and the click is tracked after the event is sent. Clicks with no model do
            // nothing.
            driverGroupInfoViewModel.dialogPresenter.handleEvent(new UiEvent2.ShowInfoDialog(driverGroupInfoViewModel.resolver.getString(R.string.overview_drivers_group_title), driverGroupInfoViewModel.resolver.getString(R.string.overview_drivers_group_info_detail)));
            driverGroupInfoViewModel.analytics.track(TrackingEvent.Overview.Info.KEY_DRIVERS);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DriverGroupViewModel driverGroupViewModel = (DriverGroupInfoViewModel) this.tag;
        // Mask 7 covers all three bits, so any change re-reads the title. For example, a title
        // change gives flags 1, which updates the text but leaves the listener alone.
        long titleFlags = 7L & flags;
        String title = null;
        if (titleFlags != 0L) {
            ObservableField titleField;
            if (driverGroupViewModel != null) {
                titleField = driverGroupViewModel.title;
            } else {
                titleField = null;
            }
            // With no model, null is registered and the title text is set to null.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            }
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 4L) != 0L) {
            // Attached only on a full invalidation; the listener field never changes.
            this.infoContainer.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
