/*
 * Item binder for the driver list: every item, whatever its position or type, is bound through the
 * same data-binding variable id into the improve_all_driver_item layout.
 */
package quanetia;

import com.jalvevel.manager.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import kotlin.jvm.internal.Intrinsics;

public final class QuaneTiaBinding implements OnItemBind {
    /**
     * It holds no state, so one shared instance serves every list.
     */
    public static final QuaneTiaBinding instance = new QuaneTiaBinding();

    @Override
    public final void onItemBind(ItemBinding config, int position, Object item) {
        Intrinsics.checkNotNullParameter(config, "itemBinding");
        config.variableId(13);
        config.layoutRes(R.layout.improve_all_driver_item);
    }
}
