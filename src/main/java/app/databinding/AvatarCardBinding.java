/*
 * Binds one company entry to a clickable card. The card shows the entry's avatar through an
 * included avatar_view binding and the company name in a text view, and tapping the container
 * reports the company id through the entry's callback. setVariable stores the entry and marks bit
 * 0x1, and invalidateAll marks bit 0x2 for a full pass. executeBindings then reads
 * data.itemViewModel and data.company.name and pushes them into the views. The included avatar
 * binding is invalidated, given the lifecycle owner and executed together with this one, so
 * callers only deal with this outer binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.auth.flow.CompanyItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.R;
import app.dialog.SegmentStyle;
import session.Company;

public class AvatarCardBinding extends GenericBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public CompanyItem data;

    /**
     * Describes the avatar_view layout included under the view at binding slot 1, whose binding
     * object is stored in slot 3; 4 is the total number of slots mapBindings fills.
     */
    public static final IncludedLayouts INCLUDES;

    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes
                (1, new String[]{"avatar_view"}, new int[]{3}, new int[]{R.layout.avatar_view});
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1 means a new
     * entry was set and 0x2 means a full rebind, so the mask 0x3 matches either.
     */
    public long dirtyFlags = -1;

    public final LinearLayout container;
    public final ImageScaleBinding avatarView;
    public final TextView nameView;
    public final android.view.View.OnClickListener onClickListener;

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        MaterialCardView materialCardView0 = (MaterialCardView) bindings[1];
        materialCardView0.setTag(null);
        this.avatarView = (ImageScaleBinding) bindings[3];
        // Registering the included binding as contained links it to this binding, so its rebind
        // requests go through the parent.
        setContainedBinding(this.avatarView);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because every mask in executeBindings
            // includes 0x2.
            dirtyFlags = 0x2L;
        }
        // The included avatar binding keeps its own flags, so it has to be invalidated separately.
        avatarView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the child has work, because executeBindings runs the child at its end.
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (13 == variableId) {
            this.data = (CompanyItem) variable;
            // Flags are changed under the same lock that executeBindings uses to copy and clear
            // them, so a set made during a pass is kept for the next pass.
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits set after this point start a new pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyItem data = (CompanyItem) this.data;
        SegmentStyle itemViewModelResolveSource = null;
        Company dataCompany = null;
        String dataCompanyName = null;

        // Example: after setVariable alone the flags are 0x1, so this block and the image/name
        // block run, but the listener and scale-type block is skipped. A null entry or company
        // passes null to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                itemViewModelResolveSource = data.itemViewModel;
                dataCompany = data.company;
            }
            if (dataCompany != null) {
                dataCompanyName = dataCompany.name;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener and the scale type do not depend on the entry, so they are set only on
            // the full pass.
            this.container.setOnClickListener(onClickListener);
            this.avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatarView.setImageModel(itemViewModelResolveSource);
            TextViewBindingAdapter.setText(this.nameView, dataCompanyName);
        }
        // Runs the avatar binding's pending work right after this pass, so the image model set
        // above is applied too.
        executeBindingsOn(avatarView);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the entry at click time, not at bind time, and passes the company id as a string
        // to onCompanySelected; with no entry set, the tap does nothing.
        CompanyItem data = (CompanyItem) this.data;
        boolean hasData = (data != null);

        if (hasData) {
            data.onCompanySelected.invoke(String.valueOf(data.company.id));
        }
    }
}
