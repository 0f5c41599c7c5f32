/*
 * Binds each ImproveResourceItemViewModel to one fixed resources row layout, using the same
 * variable id as the other binders in this package.
 */
package app.improve;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;

import improve.ImproveResourceItemViewModel;

public final class ResourcesItemBinder implements OnItemBind {
  public static final ResourcesItemBinder INSTANCE = new ResourcesItemBinder();

  @Override
  public final void onItemBind(ItemBinding config, int position, Object obj) {
    // Any other item type fails this cast before binding.
    ImproveResourceItemViewModel item = (ImproveResourceItemViewModel) obj;
    Intrinsics.checkNotNullParameter(config, "itemBinding");
    config.variableId(13);
    config.layoutRes(R.layout.improve_item_resources_item);
  }
}
