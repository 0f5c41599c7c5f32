package app.comments2;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class CarouselItemBinder implements OnItemBind {
    public static final CarouselItemBinder INSTANCE = new CarouselItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // The cast throws ClassCastException for any item that is not a CommentItemData.
        CommentItemData priorities = (CommentItemData) item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // Uses the same binding variable id as CommentItemBinder.
        itemBinding.set(13, R.layout.comments_priority_driver_carousel_item);
    }
}
