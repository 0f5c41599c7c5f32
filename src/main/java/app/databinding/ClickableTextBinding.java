/*
 * Binds a single TextView to a SettingsLogoutItem so that tapping the text records a logout
 * selection, flushes analytics and asks the host to show a logout confirmation. The constructor
 * captures the view, tags the root with this binding and calls invalidateAll. setVariable stores
 * the item and sets bit 0x1, while invalidateAll sets bit 0x2. Bit 0x2 is the only bit
 * executeBindings acts on, so the click listener is attached on the first bind. The item is read
 * when the click happens, not when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

import app.analytics.selection.SettingsSelection;
import app.root.UiEvent2;
import settings.LogoutCallback;
import settings.items.SettingsLogoutItem;
import ui.callbacks.IndexedClickListener;

public class ClickableTextBinding extends AbstractBaseBinding implements IndexedClickListener.ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final TextView textView;
    public final View.OnClickListener clickListener;
    
    public ClickableTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ClickableTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, 3);
        (this.textView = (TextView)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // The index 1 is what onItemClick receives as its first argument; this class ignores it
        // because the text is its one clickable view.
        this.clickListener = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (13 == n) {
            this.tag = (SettingsLogoutItem)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Reads the bound item when the tap happens, so a tap before setVariable, or after the
        // item is set to null, does nothing.
        final SettingsLogoutItem tag = (SettingsLogoutItem)this.tag;
        if (tag != null) {
            tag.host.getAnalytics().track(SettingsSelection.Logout.INSTANCE);
            tag.host.getAnalytics().flush();
            tag.host.getViewComponent().handleEvent(new UiEvent2.ConfirmationEvent.ShowLogoutConfirmation(new LogoutCallback(tag.interactor)));
        }
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the first-bind bit attaches the listener; a later setVariable (bit 0x1) leaves it
        // untouched, because the handler looks up the current item itself.
        if ((flags & 0x2L) != 0x0L) {
            this.textView.setOnClickListener(this.clickListener);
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
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
