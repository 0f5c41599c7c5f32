/*
 * Binds the choose-company screen to a ChooseCompanyStep: a ViewSwitcher, a SpannedTextView
 * header, a RecyclerView of companies and an included error_view binding. setVariable stores the
 * step and marks bit 4, onFieldChange marks bit 1 when the observed company list changes, and
 * invalidateAll marks bit 8. executeBindings reads those bits and redoes only the views whose mask
 * (12 for the header views, 13 for the list) meets them. The included error view is invalidated,
 * given the lifecycle owner, executed and polled for pending work along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.auth.flow.ChooseCompanyStep;
import app.dialog.DialogState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ChooseCompanyBinding extends ListBinding {
    // Views the base keeps under other names.
    public final Object listView;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public app.auth.flow.ChooseCompanyStep viewModel;

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewsWithIds;
    public final ViewSwitcher viewSwitcher;

    public final SpannedTextView spannedTextView;

    public final RecyclerView recycler;

    /**
     * Pending-work bits: 1 company list changed, 2 included error view changed, 4 step replaced, 8
     * full rebind. Starting at -1 sets every bit before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ChooseCompanyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array using sIncludes and
        // viewsWithIds; the private constructor then picks views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewsWithIds));
    }

    private ChooseCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are the content and loading views found by id and slot 3 is the included
        // error_view binding; 2 is the number of observed local fields, the company list and the
        // error view.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4], (ErrorViewBinding) bindings[3], (FrameLayout) bindings[5]);
        this.listView = this.content;

        // The included binding is registered as a child so it follows this binding's rebind cycle;
        // registration is skipped when the slot is null.
        ViewDataBinding binding = (ErrorViewBinding) this.listView;
        if (binding != null) {
            setContainedBinding(binding);
        }

        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.spannedTextView = (SpannedTextView) bindings[1];
        this.spannedTextView.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.recycler.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 8 alone is enough, because masks 12 and 13 both include
            // it, so every view is redone.
            this.mDirtyFlags = 8L;
        }

        ((ErrorViewBinding)this.listView).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the company list registered in executeBindings and 1 is the included
        // error view; fieldId 0 means the whole object changed. Returning true tells the framework
        // a rebind is needed.
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                return false;
            } else {
                ErrorViewBinding object1 = (ErrorViewBinding)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            DiffObservableList object1 = (DiffObservableList)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ErrorViewBinding)this.listView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the one variable id this layout binds; any other id returns false so the caller
        // knows the value was not taken.
        if(13 == variableId) {
            viewModel = (app.auth.flow.ChooseCompanyStep)variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(13);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChooseCompanyStep viewModel = (ChooseCompanyStep)this.viewModel;
        StateHolder viewModelCompanyListState = null;
        SpannedText viewModelHeaderState = null;
        DiffObservableList viewModelCompanyItems = null;
        DialogState viewModelHeaderPresenter = null;
        // Worked case: only the list changed, so flags = 1. 1 & 13 is nonzero, so the list is
        // re-read and the adapter reset, but 1 & 12 is 0, so the header views are left alone.
        if((dirtyFlags & 13L) != 0L) {
            if((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelCompanyListState = viewModel.companyListState;
                viewModelHeaderState = viewModel.headerState;
                viewModelHeaderPresenter = viewModel.headerPresenter;
            }

            if(viewModel != null) {
                viewModelCompanyItems = viewModel.companyItems;
            }

            // Re-registers the current list as local field 0 and drops the listener on any
            // previous list; with a null step the list is null and nothing is observed.
            updateRegistration(0, viewModelCompanyItems);
        }

        if((dirtyFlags & 12L) != 0L) {
            ((ErrorViewBinding)this.listView).setViewModel(viewModelHeaderPresenter);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelCompanyListState);
            this.spannedTextView.setViewModel(viewModelHeaderState);
        }

        if((dirtyFlags & 13L) != 0L) {
            // Each company item is bound through variable id 13 into
            // authentication_company_item_view.
            BindingRecyclerViewAdapters.setAdapter(this.recycler, ItemBinding.of(13, R.layout.authentication_company_item_view), viewModelCompanyItems, null, null, null, null);
        }

        // Runs the included error view's pending bindings after this binding's own, so it sees the
        // presenter set above.
        executeBindingsOn(((ErrorViewBinding)this.listView));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also true while the included error view has work, so nested changes count as pending
        // here.
        if(((ErrorViewBinding)this.listView).hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // The include sits inside the view at slot 0, the ViewSwitcher, and its binding goes to
        // slot 3.
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{3}, new int[]{R.layout.error_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_view_choose_company, 4);
        viewsWithIds.put(R.id.loading_view_choose_company, 5);
    }
}
