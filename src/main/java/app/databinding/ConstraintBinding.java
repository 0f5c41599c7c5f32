/*
 * Binds an IconRowViewModel to a row made of a clickable ConstraintLayout, an icon, a title and a
 * secondary view. Dirty bits record what changed: 0x1 when the observed iconVisibility changes,
 * 0x2 when setVariable installs a new view model, and 0x4 for a full refresh from invalidateAll.
 * executeBindings takes and clears those bits, then refreshes only the views whose mask overlaps
 * them. A click on the container goes through IndexedClickListener to onItemClick, which runs the
 * view model's action.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.rows.IconRowViewModel;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

@SuppressWarnings({"unchecked", "deprecation"})
public class ConstraintBinding extends IconTitleBinding implements IndexedClickListener.ClickHandler {
    // Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x4.
    // Every read and write of it is synchronized on this.
    public long dirtyFlags = -1;
    @SuppressWarnings("UnusedDeclaration")
    public final ConstraintLayout container;
    @SuppressWarnings("UnusedDeclaration")
    public final View secondaryView;


    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills the slots as 0 container, 1 title, 2 icon and 3 secondaryView. The
        // icon and title go up to IconTitleBinding, and 1 is the count of observed fields, which
        // here is only iconVisibility.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        secondaryView = (View) bindings[3];
        this.secondaryView.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
            // Index 1 is handed back to onItemClick, which does not look at it because this row
            // has one click target.
            clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the bits rather than ORing them. 0x4 alone overlaps every mask in
            // executeBindings, so the next pass rebinds all views and reattaches the click
            // listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIconVisibility(ObservableBoolean ViewModelIconVisibility, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the bits alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        // 13 is the only variable id accepted. Any other id returns false and keeps the current
        // view model.
        if (13 == variableId) {

            this.viewModel = (IconRowViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            viewModelSet = true;
        }
        return viewModelSet;
    }

    @Override
    public final void onItemClick(int index, View walkThroughView) {

        IconRowViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.action.invoke();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change flagged during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean javaLangObjectNullElse = false;
        boolean viewModelIconVisibilityR = false;
        ObservableBoolean viewModelIconVisibility = null;
        boolean viewModelHiddenInverse = false;
        IconRowViewModel viewModel = this.viewModel;
        javaLangObjectNullElse = (viewModel) == (null);
        java.lang.String viewModelLabel = null;


        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelIconVisibility = viewModel.iconVisibility;
                }
                updateRegistration(0, viewModelIconVisibility);
            if ((viewModel == null) ? (viewModelIconVisibility) != null : (viewModelIconVisibility) != (null)) {
                viewModelIconVisibilityR = viewModelIconVisibility.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, the secondary view gets true and the title gets null. Otherwise
            // the secondary view gets the inverse of hidden, so hidden true gives false.
            if (javaLangObjectNullElse) {
                    viewModelHiddenInverse = true;
            }
            else {
                    viewModelHiddenInverse = !viewModel.hidden;
                    viewModelLabel = viewModel.label;
            }
        }
        // Only a full refresh attaches the listener, since the listener field is final and set
        // once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
                this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindingAdaptersKt.setVisibleOrGone(this.secondaryView, viewModelHiddenInverse);
                TextViewBindingAdapter.setText(this.title, viewModelLabel);
        }
        // Example: iconVisibility changes and the bits become 0x1. Because 0x1 & 0x6 is 0, only
        // this icon update runs and the title and secondary view are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingAdaptersKt.setVisibleOrGone(this.icon, viewModelIconVisibilityR);
        }
    }
    public final android.view.View.OnClickListener clickListener;
}
