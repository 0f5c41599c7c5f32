/*
 * Chooses the row layout for each item on the overview list by its class, covering the seven item
 * types that DataLoadedHandler builds. Every layout is bound with the same variable id, so each
 * layout must declare its item under that id.
 */
package app.improve;

import resourcesection.ResourceSectionItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;

import app.share.ShareDialogItem;
import app.ui.item.PageSection;

import improve4.FeaturedCourseItem;

import app.ui.item.HeaderItem;

import kotlin.jvm.internal.Intrinsics;

import app.improve.items.ImproveResourceList;

import app.dortaria.DortaRiaList;

public final class ImproveItemLayoutSelector implements OnItemBind {
  public static final ImproveItemLayoutSelector INSTANCE = new ImproveItemLayoutSelector();

  @Override
  public final void onItemBind(ItemBinding config, int position, Object obj) {
    DiffableItem item = (DiffableItem) obj;
    Intrinsics.checkNotNullParameter(config, "itemBinding");
    Integer layoutRes;
    // For example, a ShareDialogItem, the priorities title, gets improve_item_header, while a
    // HeaderItem gets improve_item_drivers_all.
    if (item instanceof FeaturedCourseItem) {
      layoutRes = Integer.valueOf(R.layout.improve_item_featured_micro_course);
    } else if (item instanceof DortaRiaList) {
      layoutRes = Integer.valueOf(R.layout.improve_item_resume);
    } else if (item instanceof ResourceSectionItem) {
      layoutRes = Integer.valueOf(R.layout.improve_item_resources);
    } else if (item instanceof HeaderItem) {
      layoutRes = Integer.valueOf(R.layout.improve_item_drivers_all);
    } else if (item instanceof ImproveResourceList) {
      layoutRes = Integer.valueOf(R.layout.improve_item_resources_all);
    } else if (item instanceof PageSection) {
      layoutRes = Integer.valueOf(R.layout.improve_item_driver_resources);
    } else if (item instanceof ShareDialogItem) {
      layoutRes = Integer.valueOf(R.layout.improve_item_header);
    } else {
      // Any other class leaves no layout; the null check below then throws instead of binding a
      // row with no layout.
      layoutRes = null;
    }
    Intrinsics.checkNotNull(layoutRes);
    int layoutResId = layoutRes.intValue();
    config.variableId(13);
    config.layoutRes(layoutResId);
  }
}
