/*
 * Chooses the layout for each pager page by its type: insights pages get driver_insights and
 * improve pages get improve_driver_resources. A single stateless INSTANCE serves all bindings.
 */
package app.driver2;

import com.jalvevel.manager.R;

import app.dialog.NameProvider;

import drivers.GarriRixViewModel;

import driver.improve.ImproveDriverPresenter;

public final class DriverItemBinder implements me.tatarka.bindingcollectionadapter2.OnItemBind {
    public static final DriverItemBinder INSTANCE = new DriverItemBinder();

    @Override
    public final void onItemBind(me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding, int position, Object item) {
        // item must be a NameProvider, or this cast throws.
        NameProvider page = (NameProvider) item;
        Integer layoutRes;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        if (page instanceof GarriRixViewModel) {
            layoutRes = R.layout.driver_insights;
        } else if (page instanceof ImproveDriverPresenter) {
            layoutRes = R.layout.improve_driver_resources;
        } else {
            layoutRes = null;
        }

        // Any other page type leaves layoutRes null, and this check throws instead of binding.
        kotlin.jvm.internal.Intrinsics.checkNotNull(layoutRes);
        int res = layoutRes;

        itemBinding.set(13, res);
    }
}
