/*
 * Binds a DortaRiaList to a RecyclerView inside a LinearLayout, with a divider view found by id
 * and handed to the parent binding. Bit 0x1 marks a change reported by the observed
 * observableItems list, 0x2 a new view model and 0x4 a full refresh. Any of them reruns
 * BindingRecyclerViewAdapters.setAdapter with ResumeItemBinder items and the current list.
 * Animations are turned off only on the full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.improve.ResumeItemBinder;
import app.dortaria.DortaRiaList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

@SuppressWarnings({"unchecked", "deprecation"})
public class RecyclerViewBinding extends ItemViewModelBinding  {
    public long dirtyFlags = -1;
    @SuppressWarnings("UnusedDeclaration")
    public final RecyclerView recyclerView;

    // Maps the divider id to slot 2, so mapBindings places that view in bindings[2] even though no
    // expression targets it.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 2);
    }


    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 LinearLayout root, 1 recyclerView and 2 divider. 1 is the count of
        // observed fields, which is the item list.
        super(bindingComponent, root, 1, (View) bindings[2]);
        ((LinearLayout) bindings[0])
                .setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                return onChangeViewModelObservableItems((ObservableList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableItems(ObservableList<Object> ViewModelObservableItems, int fieldId) {
        // Any fieldId other than 0 is ignored and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        if (13 == variableId) {

            // A value of another type under id 13 fails at this cast with ClassCastException.
            this.viewModel = (DortaRiaList) variable;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList viewModelObservableItems = null;
        DortaRiaList viewModel = this.viewModel;
        // 0x7 covers all three bits. With no view model, a null list is registered and also given
        // to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelObservableItems = viewModel.observableItems;
                }
                updateRegistration(0, viewModelObservableItems);

        }
        if ((dirtyFlags & 0x4L) != 0) {
                // This runs only on a full refresh, before the adapter call that follows.
                ViewBindingAdaptersKt.disableAnimations(this.recyclerView);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // A new ItemBinding is built on every dirty pass, not only the first.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(ResumeItemBinder.INSTANCE),
                        viewModelObservableItems, null, null, null, null);
        }
    }
}
