/*
 * Chooses the row layout for each settings list item by the item's runtime type, checking six
 * known item types in turn.
 */
package settings;

import com.jalvevel.manager.R;

import settings.items.SettingsAppVersionItem;
import settings.items.SettingsDashboardSwitcherItem;
import settings.items.SettingsDivider;
import settings.items.SettingsItem;
import settings.items.SettingsLogoutItem;
import settings.items.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class SettingsItemBinder implements OnItemBind {
   /**
    * The binder holds no state, so one shared instance serves every list; both fields point to it.
    */
   public static final SettingsItemBinder instance = new SettingsItemBinder();
   public static final SettingsItemBinder INSTANCE = instance;

   @Override
   public final void onItemBind(ItemBinding itemBinding, int index, Object diffableItem) {
      Integer layout;
      if (diffableItem instanceof SettingsItem) {
         layout = R.layout.settings_item;
      } else if (diffableItem instanceof SettingsDivider) {
         layout = R.layout.settings_item_divider;
      } else if (diffableItem instanceof SettingsLogoutItem) {
         layout = R.layout.settings_item_logout;
      } else if (diffableItem instanceof SettingsAppVersionItem) {
         layout = R.layout.settings_item_app_version;
      } else if (diffableItem instanceof SettingsViewModel) {
         layout = R.layout.settings_item_user;
      } else if (diffableItem instanceof SettingsDashboardSwitcherItem) {
         layout = R.layout.settings_item_dashboard_switcher;
      } else {
         layout = null;
      }

      // An item of any other type leaves layout null, and this check throws instead of binding a
      // missing layout.
      Intrinsics.checkNotNull(layout);
      itemBinding.set(13, layout);
   }
}
