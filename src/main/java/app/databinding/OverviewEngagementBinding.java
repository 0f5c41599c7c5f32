/*
 * Binds a WrapHeightViewPager and its TabLayout to a DriverCardViewModel, showing one page per
 * entry in the model's items list. setVariable marks bit 2, a change to the observed items list
 * marks bit 1, and invalidateAll marks bit 4. Because the only mask used, 7, covers all three
 * bits, any of them re-reads the list, resets the offscreen limit and rebuilds the pager adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import com.google.android.material.tabs.TabLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.WrapHeightViewPager;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import app.overview.binding.PageTypeLayoutBinder;
import overview.drivers.DriverCardViewModel;
import overview.drivers.ListItem;

public class OverviewEngagementBinding extends ViewPagerBinding {

    /**
     * Only the tabs are found by id, into slot 2; the root and pager are found by their tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.overview_engagement_score_tabs, 2);
    }

    public long mDirtyFlags = -1L;

    public OverviewEngagementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private OverviewEngagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the items list.
        super(bindingComponent, root, 1, (WrapHeightViewPager) bindings[1], (TabLayout) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone triggers a full pass, since mask 7 includes it.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            // Local field 0 is the items list registered in executeBindings; a whole-object change
            // (fieldId 0) marks bit 1.
            ObservableArrayList<ListItem> object1 = (ObservableArrayList)object;
            if (fieldId == 0) {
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
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            // Stores the view model and flags bit 2 so the next pass re-reads its items.
            viewModel = (DriverCardViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            notifyPropertyChanged(13);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DriverCardViewModel viewModel = this.viewModel;
        int viewModelPagesSize = 0;
        ObservableArrayList<ListItem> viewModelPages = null;
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelPages = viewModel.items;
            }

            // Moves the list listener to the current items list; with no view model nothing is
            // observed and the size stays 0.
            updateRegistration(0, viewModelPages);
            if (viewModelPages != null) {
                viewModelPagesSize = viewModelPages.size();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The offscreen limit equals the page count, so every page stays created. With 3 items
            // the limit is 3, more than the 2 pages beside any page, so none is destroyed.
            this.pager.setOffscreenPageLimit(viewModelPagesSize);

            // PageTypeLayoutBinder.instance chooses the layout and variable for each item, so
            // pages of different types share one adapter.
            BindingCollectionAdapters.setAdapter(this.pager, ItemBinding.of(PageTypeLayoutBinder.instance), viewModelPages, null, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
