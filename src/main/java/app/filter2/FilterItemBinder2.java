/*
 * Shared binder that tells the list adapter which layout each filter row uses, read from the row
 * itself.
 */
package app.filter2;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class FilterItemBinder2 implements OnItemBind<FilterItem2> {
  public static final FilterItemBinder2 INSTANCE;

  private FilterItemBinder2() {
  }

  @Override
  public final void onItemBind(ItemBinding itemBinding, int position, FilterItem2 item) {
    int resId = item.getLayoutId();

    // binding variable id and layout of the item
    itemBinding.set(13, resId);
  }

  static {
    FilterItemBinder2 binder = new FilterItemBinder2();
    INSTANCE = binder;
  }
}
