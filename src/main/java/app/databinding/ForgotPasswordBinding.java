/*
 * Binds the forgot-password screen: a view switcher, a description text, a back button and a
 * loading label, plus an included error_view binding that receives the step's back handler. The
 * views come from a seven-slot array that mapBindings fills using the static include and id
 * tables. setVariable stores the ForgotPasswordStep and marks it dirty. executeBindings pushes the
 * step's title, state holder and back handler into the views, wires the back button on a full
 * rebind, and always lets the included binding execute. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.auth.flow.ForgotPasswordStep;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;

public class ForgotPasswordBinding extends ContentBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ErrorViewBinding content;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ForgotPasswordStep mViewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bit 1 means the included error view reported a change, bit 2 means the step changed,
     * and bit 4 means a full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ViewSwitcher viewSwitcher;
    @NonNull
    public final SpannedTextView descriptionText;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final TextView loadingView;
    @NonNull
    public final View.OnClickListener mClickCallback;

    public ForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 6 hold the content view, the included error view binding and the progress
        // bar, matching the indexes set up in the static block.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (ErrorViewBinding) bindings[4],
                (ProgressBar) bindings[6]);
        this.content = (ErrorViewBinding) this.innerHolder;
        this.viewSwitcher = (ViewSwitcher) bindings[0];
        viewSwitcher.setTag(null);
        this.descriptionText = (SpannedTextView) bindings[1];
        descriptionText.setTag(null);
        this.backButton = (LinearLayout) bindings[2];
        backButton.setTag(null);
        this.loadingView = (TextView) bindings[3];
        loadingView.setTag(null);
        // Attaches the included binding to this one as its containing binding.
        setContainedBinding(this.content);
        root.setTag(R.id.dataBinding, this);
        mClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        ((ErrorViewBinding) content).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the included binding sets bit 1 and returns true; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeContent(ErrorViewBinding content2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ErrorViewBinding) content).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false. Example: flags 0 become 2 after a
        // step is set.
        if (13 == variableId) {
            mViewModel = (ForgotPasswordStep) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        ForgotPasswordStep viewModel = (ForgotPasswordStep) mViewModel;
        // viewModel != null
        boolean hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            // Tapping the back button finishes through the step's navigator. Nothing happens while
            // no step is set.
            viewModel.navigator.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ForgotPasswordStep viewModel = (ForgotPasswordStep) mViewModel;
        SpannedText viewModelTitle = null;
        DialogState viewModelBackHandler = null;
        StateHolder viewModelStateView = null;

        // Mask 6 covers a step change or a full rebind. With a null step, all three values stay
        // null and are passed on as null. A content-only change (flags 1) skips this block and
        // reaches only executeBindingsOn.
        if ((dirtyFlags & 6) != 0) {

            viewModelBackHandler = (viewModel != null) ? viewModel.backHandler : null;
            viewModelTitle = (viewModel != null) ? viewModel.title : null;
            viewModelStateView = (viewModel != null) ? viewModel.stateView : null;
        }
        if ((dirtyFlags & 6) != 0) {

            ((ErrorViewBinding) content).setViewModel(viewModelBackHandler);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelStateView);
            this.descriptionText.setViewModel(viewModelTitle);
        }

        // Only a full rebind (bit 4) wires the back button. On API 21 and above it also clips the
        // loading label to its outline.
        if ((dirtyFlags & 4) != 0) {

            this.backButton.setOnClickListener(mClickCallback);
            if (getBuildSdkInt() >= 21) {
                this.loadingView.setClipToOutline(true);
            }
        }
        // Runs on every call, whatever bits were set, so pending changes in the included error
        // view are applied as well.
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (((ErrorViewBinding) content).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // There are seven slots in total. The root (index 0) includes the error_view layout, whose
        // binding lands in slot 4, and the two ids below map to slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"error_view"}, new int[] {4}, new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view_forgot_password, 5);
        sViewsWithIds.put(R.id.loading_view_forgot_password, 6);
    }
}
