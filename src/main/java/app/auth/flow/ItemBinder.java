/*
 * Lets a list of login steps pick a layout per item: each item must be an AuthViewModel, and its
 * getLayoutId decides the layout bound under variable id 13.
 */
package app.auth.flow;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class ItemBinder implements OnItemBind {
    public static final ItemBinder INSTANCE = new ItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object viewModel) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        int bindesLayout = ((AuthViewModel) viewModel).getLayoutId();
        itemBinding.set(13, bindesLayout);
    }
}
