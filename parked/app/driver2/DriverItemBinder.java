package app.driver2;

import com.jalvevel.manager.R;

import app.dialog.NameProvider;

import drivers.GarriRixViewModel;

import driver.improve.ImproveDriverPresenter;

/**
 * Picks the item layout by page type; only the two page kinds below are supported.
 */
public final class DriverItemBinder implements wh.i_2 {
    public static final DriverItemBinder INSTANCE = new DriverItemBinder();

    @Override
    public final void a(wh.h_2 itemBinding, int position, Object item) {
        NameProvider page = (NameProvider) item;
        Integer layoutRes;
        ue.l_2.e(itemBinding, "itemBinding");
        if (page instanceof GarriRixViewModel) {
            layoutRes = R.layout.driver_insights;
        } else if (page instanceof ImproveDriverPresenter) {
            layoutRes = R.layout.improve_driver_resources;
        } else {
            layoutRes = null;
        }

        ue.l_2.c(layoutRes);
        // Unboxing throws NullPointerException for any other page type, so a new page kind needs a
        // layout here.
        int res = layoutRes;

        itemBinding.b = 13;
        itemBinding.c = res;
    }
}
