/*
 * Binds a PrioritiesHeaderItem to a header with a title and a RecyclerView inside a
 * NestedScrollableHost. The item's dummyField list and priorityTitle field are observed as local
 * fields 0 and 1. Their changes, and a new item from setVariable, only set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, sets the title text,
 * and hands the list to a RecyclerView adapter whose items are bound with CarouselItemBinder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.comments2.CarouselItemBinder;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comments.PrioritiesHeaderItem;
import com.jalvevel.manager.ui.shared.NestedScrollableHost;

public class NestedListBinding extends BaseBindingTwo {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public PrioritiesHeaderItem viewModel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final RecyclerView recyclerView;
    // dirty flag bits: 1 items, 2 title, 4 viewModel, 8 initial bind
    public long dirtyFlags = 0xffffffffffffffffL;

    public NestedListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout, the title, the scroll host and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NestedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for the dummyField list and one for the
        // priorityTitle field.
        super(bindingComponent, root, 2, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.scrollHost = (NestedScrollableHost) bindings[2];
        this.scrollHost.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in every mask in executeBindings, so the first pass sets the
            // title, the scroll flag and the adapter.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the title field; each marks its bit only for property
        // id 0.
        switch (localFieldId) {
            case 0:
                return onChangePriorityDummyField((ObservableArrayList) object, fieldId);
            case 1:
                return onChangePriorityPriorityTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriorityDummyField(ObservableArrayList PriorityDummyField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriorityPriorityTitle(ObservableField PriorityPriorityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; bit 4 makes both observables be re-registered for the new item.
        if (13 == variableId) {
            this.viewModel = (PrioritiesHeaderItem) variable;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList viewModelPriorityDummyField = null;
        ObservableField viewModelPriorityPriorityTitle = null;
        PrioritiesHeaderItem viewModel = (PrioritiesHeaderItem) this.viewModel;
        java.lang.String viewModelPriorityPriorityTitleJavaLangStringJavaLangString3a = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd (bits 1, 4 and 8) re-registers the list, so its change notices keep reaching
            // onChangePriorityDummyField.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.dummyField
                    viewModelPriorityDummyField = viewModel.dummyField;
                }
                updateRegistration(0, viewModelPriorityDummyField);
            }
            // 0xe (bits 2, 4 and 8) re-registers the title field and rereads its value.
            if (((dirtyFlags & 0xeL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.priorityTitle
                    viewModelPriorityPriorityTitle = viewModel.priorityTitle;
                }
                updateRegistration(1, viewModelPriorityPriorityTitle);

                // A null field leaves the title null, and that null is still passed to setText
                // below.
                if (viewModelPriorityPriorityTitle != null) {
                    // read viewModel.priorityTitle.r
                    viewModelPriorityPriorityTitleJavaLangStringJavaLangString3a = (String) viewModelPriorityPriorityTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPriorityPriorityTitleJavaLangStringJavaLangString3a);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on the first pass and after invalidateAll.
            this.scrollHost.setDisallowParentScrollOnChildEndRange(true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Called again whenever bit 1, 4 or 8 is set, each time with the current list, which
            // is null when no item is bound; the remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(CarouselItemBinder.INSTANCE), viewModelPriorityDummyField, null, null
                , null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
