/*
 * Binds an ExpandableDriversGroupViewModel to a group header: a clickable FrameLayout with a title
 * label and an included expand button. It observes two fields, isExpanded at bit 0x1 and titleRes
 * at bit 0x2; bit 0x4 marks a new view model and 0x8 a full refresh. executeBindings turns these
 * bits into masks so each view is touched only when its own source or the whole model changed. A
 * click on the container hands isExpanded to toggle, and the registration made in executeBindings
 * reports changes to it back through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import overview.drivers.ExpandableDriversGroupViewModel;
import ui.callbacks.IndexedClickListener;

@SuppressWarnings({"unchecked", "deprecation"})
public class ExpandableBinding extends ExpandableGroupBinding implements IndexedClickListener.ClickHandler {
    public long dirtyFlags = -1;
    @SuppressWarnings("UnusedDeclaration")
    public final FrameLayout container;
    @SuppressWarnings("UnusedDeclaration")
    public final FlagBinding expandButton;
    @SuppressWarnings("UnusedDeclaration")
    public final TextView label;

    public static final IncludedLayouts sIncludes =
            new IncludedLayouts(5);

    static {
        // The expand_button_view include lives inside slot 2, the inner LinearLayout, and its
        // binding lands in slot 4 of the five slots that mapBindings fills.
        sIncludes.setIncludes(2, new String[] {"expand_button_view"},
                new int[] {4}, new int[] {R.layout.expand_button_view});
    }


    public ExpandableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 2);
        ((LinearLayout) bindings[0])
                .setTag(null);
        // The slots are 0 outer LinearLayout, 1 container, 2 inner LinearLayout, 3 label and 4 the
        // expand button binding.
        container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        ((LinearLayout) bindings[2])
                .setTag(null);
        expandButton = (FlagBinding) bindings[4];
        setContainedBinding(this.expandButton);
        label = (TextView) bindings[3];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
            clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone overlaps both 0xd and 0xe, so the next pass redoes every view and also
            // attaches the click listener.
            dirtyFlags = 0x8L;
        }
        // The included button is invalidated as well, so its own views refresh in the same cycle.
        expandButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (expandButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is isExpanded and 1 is titleRes, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitleRes((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsExpanded(ObservableBoolean ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleRes(ObservableInt ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.expandButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        // Only id 13 is accepted. The new model sets 0x4, which lies in both 0xd and 0xe, so both
        // fields are re-read and re-registered against it.
        if (13 == variableId) {

            this.viewModel = (ExpandableDriversGroupViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            viewModelSet = true;
        }
        return viewModelSet;
    }

    @Override
    public final void onItemClick(int index, View walkThroughView) {

        ExpandableDriversGroupViewModel viewModel = (ExpandableDriversGroupViewModel) this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {


            SharedExtensionsKt.toggle(viewModel.isExpanded);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelTitleRes = null;
        ObservableBoolean viewModelIsExpanded = null;
        int viewModelTitleResR = 0;
        ExpandableDriversGroupViewModel viewModel = (ExpandableDriversGroupViewModel) this.viewModel;


        // 0xd is 0x1 | 0x4 | 0x8, meaning an isExpanded change, a new view model or a full
        // refresh.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsExpanded = viewModel.isExpanded;
                }
                updateRegistration(0, viewModelIsExpanded);
        }
        // 0xe is 0x2 | 0x4 | 0x8. With no view model or a null titleRes, the resource id stays 0.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelTitleRes = viewModel.titleRes;
                }
                updateRegistration(1, viewModelTitleRes);
            if ((viewModelTitleRes) != (null)) {
                viewModelTitleResR = viewModelTitleRes.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The observable itself is passed, not its value, so the button binding receives
                // the live isExpanded object.
                this.expandButton.setFlag(viewModelIsExpanded);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Example: titleRes changes and the bits become 0x2. Because 0x2 & 0xd is 0, only
                // the label is reset, from the new resource id.
                this.label.setText(viewModelTitleResR);
        }
        // The included button is rebound last, after setFlag has given it the current observable.
        executeBindingsOn(expandButton);
    }
    public final android.view.View.OnClickListener clickListener;
}
