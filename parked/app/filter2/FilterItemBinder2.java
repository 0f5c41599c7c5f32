package app.filter2;

import wh.h_2;
import wh.i_2;

/**
 * One stateless instance serves every row type because the layout comes from the item.
 */
public final class FilterItemBinder2 implements i_2<FilterItem2> {
  public static final FilterItemBinder2 INSTANCE;

  private FilterItemBinder2() {
  }

  @Override
  public final void a(h_2 itemBinding, int position, FilterItem2 item) {
    int resId = item.getLayoutId();

    // binding variable id and layout of the item
    itemBinding.b = 13;
    itemBinding.c = resId;
  }

  static {
    FilterItemBinder2 binder = new FilterItemBinder2();
    INSTANCE = binder;
  }
}
