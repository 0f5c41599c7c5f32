/*
 * Binds a list screen to an AnswerViewModel through its observable answerState. When that field or
 * the interactor's item list changes, executeBindings re-reads the interactor and passes its
 * progress dialog state to the included error view, its view state machine to the ViewSwitcher,
 * and its list to the RecyclerView. The model itself is only stored, so new values arrive through
 * the field registered in slot 0 and the list registered in slot 2. Two included child bindings
 * are invalidated, given the lifecycle owner and executed along with this one, and a click on
 * mboundView3 asks the model to dismiss its dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.acknowledge.AnswerViewModel;
import app.acknowledge.CommentAnswerInteractor;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.StateHolder;

public class EmployeeListBinding extends ContentLayoutBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ErrorViewBinding errorView;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout mboundView3;
    public final View.OnClickListener mboundView3androidViewViewOnClickListener;
    public final ViewSwitcher mboundView4;
    public final GuidelineBinding mboundView5;
    public final RecyclerView recycler;
    /**
     * Dirty bits are 1 answerState changed, 2 error-view change, 4 item list changed, 8 model
     * replaced and 16 full invalidation.
     */
    public long mDirtyFlags;

    public EmployeeListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private EmployeeListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 3 sizes the observable slots. Slots 7 and 8 come from the id table and slot 6 from
        // the error_view include.
        super(bindingComponent, view, 3, (LinearLayout) objArr[3], (FrameLayout) objArr[8], (ErrorViewBinding) objArr[6],
                (FrameLayout) objArr[7]);
        this.errorView = this.header;
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        ViewDataBinding errorViewBinding = this.errorView;
        if (errorViewBinding != null) {
            setContainedBinding(errorViewBinding);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        this.mboundView3 = (FrameLayout) objArr[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ViewSwitcher) objArr[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (GuidelineBinding) objArr[5];
        GuidelineBinding guidelineBinding = this.mboundView5;
        if (guidelineBinding != null) {
            setContainedBinding(guidelineBinding);
        }
        this.recycler = (RecyclerView) objArr[4];
        this.recycler.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mboundView3androidViewViewOnClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        // Slot 2 includes error_view into slot 6 and slot 3 includes comment_details_header into
        // slot 5, matching the casts in the constructor.
        layouts.setIncludes(2, new String[]{"error_view"}, new int[]{6}, new int[]{R.layout.error_view});
        includedLayouts.setIncludes(3, new String[]{"comment_details_header"}, new int[]{5}, new int[]{R.layout.comment_details_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading_view_employee_list, 7);
        viewsWithIds.put(R.id.empty_view_employee_list, 8);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.mboundView5.invalidateAll();
        this.errorView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // A field id 0 change on a registered observable sets that slot's bit; any other id falls
        // through to the final false.
        if (i == 0) {
            ObservableField observableField = (ObservableField) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        } else if (i == 1) {
            ErrorViewBinding errorViewBinding = (ErrorViewBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    return true;
                }
            }
        } else if (i != 2) {
            return false;
        } else {
            ObservableList observableList = (ObservableList) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int i, Object obj) {
        if (13 != i) {
            return false;
        }
        setModel((AnswerViewModel) obj);
        return true;
    }
    @Override
    public void setModel(AnswerViewModel answerViewModel) {
        this.model = answerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public final void onItemClick(int i, View view) {
        AnswerViewModel answerViewModel = this.model;
        if (answerViewModel != null) {
            answerViewModel.dismissDialog();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnswerViewModel answerViewModel = this.model;
        // 29 is bits 1, 4, 8 and 16, and any of them re-reads answerState and the list. Bit 2 is
        // not included, so an error-view change reaches the child only through executeBindingsOn.
        long stateFlags = 29 & flags;
        ObservableList loadingState = null;
        DialogState dialogState = null;
        StateHolder switcherViewModel;
        if (stateFlags != 0) {
            ObservableField answerState = answerViewModel != null ? answerViewModel.answerState : null;
            updateRegistration(0, answerState);
            CommentAnswerInteractor commentAnswerInteractor = answerState != null ? (CommentAnswerInteractor) answerState.get() : null;
            // Mask 25 leaves out bit 4, so a list-only change (flags 4) re-registers the list and
            // resets the adapter but leaves the error view and the switcher as they are.
            if ((25 & flags) != 0 && commentAnswerInteractor != null) {
                dialogState = commentAnswerInteractor.progressDialog;
                switcherViewModel = commentAnswerInteractor.viewStateMachine;
            } else {
                dialogState = null;
                switcherViewModel = null;
            }
            if (commentAnswerInteractor != null) {
                loadingState = commentAnswerInteractor.loadingState;
            }
            // Registering slot 2 on each pass keeps the observed list in step with the current
            // interactor, and a null list removes the registration.
            updateRegistration(2, loadingState);
        } else {
            switcherViewModel = null;
            loadingState = null;
        }
        if ((25 & flags) != 0) {
            this.errorView.setViewModel(dialogState);
            this.mboundView4.setViewSwitcherViewModel(switcherViewModel);
        }
        if ((16 & flags) != 0) {
            this.mboundView3.setOnClickListener(this.mboundView3androidViewViewOnClickListener);
        }
        if (stateFlags != 0) {
            // Each item is bound as variable 3 of comment_details_employee_item, and a null list
            // is passed straight to setAdapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, me.tatarka.bindingcollectionadapter2.ItemBinding.of(3, R.layout.comment_details_employee_item), loadingState, null, null, null, null);
        }
        // Both children run their pending changes after this binding's own writes.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.errorView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in this binding or in either child counts.
        return this.mboundView5.hasPendingBindings() || this.errorView.hasPendingBindings();
    }
}
