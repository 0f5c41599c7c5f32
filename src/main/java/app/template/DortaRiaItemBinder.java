/*
 * Singleton OnItemBind for lists holding DiffableItem entries; onItemBind casts each bound item to
 * DiffableItem and requires a non-null itemBinding.
 */
package app.template;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public final class DortaRiaItemBinder implements OnItemBind {
  public static final DortaRiaItemBinder INSTANCE = new DortaRiaItemBinder();

  @Override
  public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
    DiffableItem diffableItem = (DiffableItem) item;
    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
    Intrinsics.checkNotNull(null);
    throw new kotlin.KotlinNothingValueException();
  }
}
