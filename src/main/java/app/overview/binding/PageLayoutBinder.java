/*
 * Binds every non-null DriverListEntryViewModel to the single subdriver page layout, through one
 * shared instance.
 */
package app.overview.binding;

import com.jalvevel.manager.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import overview.drivers.DriverListEntryViewModel;

public final class PageLayoutBinder implements OnItemBind<DriverListEntryViewModel> {
    public static final PageLayoutBinder instance = new PageLayoutBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, DriverListEntryViewModel item) {
        Integer layout = null;
        if (item != null) layout = R.layout.overview_subdriver_page_item;
        else layout = null;

        // Unboxing throws for a missing item.
        itemBinding.set(13, layout);
    }
}
