/*
 * Binds each ImproveResourceItem of a nested list to one fixed layout under the shared variable
 * id; neither the position nor the item's content affects the choice.
 */
package app.improve;

import app.improve.items.ImproveResourceItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesAllItemBinder implements OnItemBind {
  public static final ResourcesAllItemBinder INSTANCE = new ResourcesAllItemBinder();

  @Override
  public final void onItemBind(ItemBinding config, int position, Object obj) {
    // An item of any other type fails this cast.
    ImproveResourceItem item = (ImproveResourceItem) obj;
    Intrinsics.checkNotNullParameter(config, "itemBinding");
    config.variableId(13);
    config.layoutRes(R.layout.improve_item_resources_all_item);
  }
}
