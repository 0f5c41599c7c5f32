package app.improve;

import allresources.AllResourcesItem;

import binding.AdapterConfig;
import binding.ItemBinder;

import com.jalvevel.manager.R;

import intrinsics.Intrinsics;

/**
 * Binds every AllResourcesItem to one fixed layout, whatever the item holds.
 */
public final class ResourcesAllItemBinder implements ItemBinder {
  public static final ResourcesAllItemBinder INSTANCE = new ResourcesAllItemBinder();

  @Override
  public final void bind(AdapterConfig config, int position, Object obj) {
    // The cast throws if an item of another type is routed to this binder.
    AllResourcesItem item = (AllResourcesItem) obj;
    Intrinsics.checkNotNullParameter(config, "itemBinding");
    config.variableId = 13;
    config.layoutRes = R.layout.improve_item_resources_all_item;
  }
}
