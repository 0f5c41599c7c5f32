package app.template;

import app.binding.AdapterConfig;
import app.binding.ItemBinder;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public final class DortaRiaItemBinder implements ItemBinder {
  /**
   * Single shared instance; the binder keeps no state of its own.
   */
  public static final DortaRiaItemBinder INSTANCE = new DortaRiaItemBinder();

  @Override
  public final void bind(AdapterConfig itemBinding, int position, Object item) {
    DiffableItem diffableItem = (DiffableItem) item;
    Intrinsics.e(itemBinding, "itemBinding");
    Intrinsics.c(null);
    throw new he.c_2();
  }
}
