/*
 * Binds a LegacyDriverViewModel to a layout holding a ViewSwitcher, an included error view, a
 * message text and three clickable views. The model's headerText is observed as local field 0 and
 * the included ErrorViewBinding as local field 1, each with a dirty bit, next to bit 4 for a new
 * model and bit 8 for a full rebind. executeBindings shows the header text, hands loadingState to
 * the error view and pageController to the ViewSwitcher, wires the click listeners once, and then
 * runs the included binding's pending work. Clicks come back through IndexedClickListener to
 * onItemClick, which calls dismiss or retry on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import dialog.managedriver.LegacyDriverViewModel;

public class ErrorStateBinding extends BaseScreenBinding implements IndexedClickListener.ClickHandler {
    /**
     * Layout index 1, the ViewSwitcher, includes the error_view layout, whose binding lands in
     * slot 6 of the 9 mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id without bindings of their own: content_view in slot 7 and loading_view in
     * slot 8, both passed to the base.
     */
    public static final SparseIntArray sViewIds;
    public final View.OnClickListener firstClickListener;
    /**
     * Bits: 1 headerText, 2 change reported by the included error view, 4 new model, 8 full
     * rebind.
     */
    public long dirtyFlags;
    public final ViewSwitcher viewSwitcher;
    public final TextView messageText;
    public final FrameLayout container;
    public final TextView primaryButton;
    public final View.OnClickListener secondClickListener;
    public final TextView secondaryButton;
    public final View.OnClickListener thirdClickListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"error_view"}, new int[]{6}, new int[]{com.jalvevel.manager.R.layout.error_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(com.jalvevel.manager.R.id.content_view, 7);
        sViewIds.put(com.jalvevel.manager.R.id.loading_view, 8);
    }

    public ErrorStateBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewIds));
    }

    private ErrorStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 local observables: headerText (id 0) and the included error view (id 1).
        super(dataBindingComponent, view, 2, (LinearLayout) bindings[7], (ErrorViewBinding) bindings[6], (FrameLayout) bindings[8]);
        this.dirtyFlags = -1;
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.errorView);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.container = (FrameLayout) bindings[3];
        this.container.setTag(null);
        this.primaryButton = (TextView) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (TextView) bindings[5];
        this.secondaryButton.setTag(null);
        view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        // The listeners are created here but attached only in executeBindings under bit 8.
        this.thirdClickListener = new IndexedClickListener(this, 3);
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 12 and 8, so a full pass redoes every step.
            this.dirtyFlags = 8;
        }
        // The included binding is invalidated as well so its views are rebuilt in the same pass.
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error view also counts, since executeBindings flushes it.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is headerText and 1 the included error view; in both handlers only property
        // id 0 marks a bit.
        if (i == 0) {
            return onChangeViewModelHeaderText((ObservableField) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeErrorView((ErrorViewBinding) obj, i2);
    }

    private boolean onChangeViewModelHeaderText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeErrorView(ErrorViewBinding errorViewBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (13 == variableId) {
            setViewModel((LegacyDriverViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LegacyDriverViewModel legacyDriverViewModel) {
        this.viewModel = legacyDriverViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 13 is the id of the viewModel variable.
        notifyPropertyChanged(13);
        requestRebind();
    }

    // Sources 1 and 2 are the container and the primary button, source 3 the secondary button.
    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // A click before any model is set does nothing.
                    LegacyDriverViewModel legacyDriverViewModel = this.viewModel;
                    if (!(legacyDriverViewModel != null)) {
                        return;
                    }
                    legacyDriverViewModel.retry();
                }
            } else {
                LegacyDriverViewModel legacyDriverViewModel2 = this.viewModel;
                if (!(legacyDriverViewModel2 != null)) {
                    return;
                }
                legacyDriverViewModel2.dismiss();
            }
        } else {
            LegacyDriverViewModel legacyDriverViewModel3 = this.viewModel;
            if (!(legacyDriverViewModel3 != null)) {
                return;
            }
            legacyDriverViewModel3.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        StateHolder stateHolder;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LegacyDriverViewModel legacyDriverViewModel = this.viewModel;
        DialogState dialogState = null;
        // 13 = 8|4|1: headerText is re-read on a full rebind, a new model or its own change;
        // loadingState and pageController are plain fields read only under 12 = 8|4.
        if ((j & 13) != 0) {
            ObservableField<String> observableField;
            if (legacyDriverViewModel != null) {
                observableField = legacyDriverViewModel.headerText;
            } else {
                observableField = null;
            }
            // Points local field 0 at the current headerText, or clears it for a null model, so
            // its changes reach onFieldChange.
            updateRegistration(0, observableField);
            str = observableField != null ? (String) observableField.get() : null;
            if ((j & 12) != 0 && legacyDriverViewModel != null) {
                dialogState = legacyDriverViewModel.loadingState;
                stateHolder = legacyDriverViewModel.pageController;
            } else {
                stateHolder = null;
            }
        } else {
            stateHolder = null;
            str = null;
        }
        // For a headerText-only change (j = 1) this is skipped, so the null dialogState and
        // stateHolder left above are never pushed.
        if ((j & 12) != 0) {
            this.errorView.setViewModel(dialogState);
            this.viewSwitcher.setViewSwitcherViewModel(stateHolder);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.messageText, str);
        }
        // One-time wiring on a full rebind: the three listeners and outline clipping on both
        // buttons.
        if ((j & 8) != 0) {
            this.container.setOnClickListener(this.firstClickListener);
            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.thirdClickListener);
            // setClipToOutline exists from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setClipToOutline(true);
                this.secondaryButton.setClipToOutline(true);
            }
        }
        // Runs the included binding's pending work after this binding's own updates, in every
        // pass.
        executeBindingsOn(this.errorView);
    }
}
