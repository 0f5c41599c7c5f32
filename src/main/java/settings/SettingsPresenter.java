/*
 * Holds the state behind the settings screen: the app dependencies, the notification settings
 * interactor, a flag source, the diffing item list filled by the loaded handler, and the
 * notifications switch. Its helpers build the version label and the settings rows that the handler
 * and click actions use.
 */
package settings;

import androidx.databinding.ObservableBoolean;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.dialog.ItemDiffCallback;
import app.settings.SettingsInteractor;
import settings.items.SettingsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import java.util.ArrayList;

public final class SettingsPresenter {
   private static final SettingsPresenter.Companion Companion = new SettingsPresenter.Companion(null);
   public final AppDependencies host;
   public final SettingsInteractor notificationSettings;
   public final SettingsInteractorFactory settingsFlags;
   public final DiffObservableList<DiffableItem> items;
   public final ObservableBoolean notificationsSwitch;

   public SettingsPresenter(AppDependencies host, NotificationSettingsProvider settingsProvider, SettingsInteractorFactory settingsFlags) {
      this.host = host;
      this.settingsFlags = settingsFlags;
      this.items = new DiffObservableList<>(new ItemDiffCallback<>());
      this.notificationSettings = settingsProvider.getNotificationSettings();
      // The switch starts as the inverse of the flag, so it is on exactly when isEnabled() returns
      // false.
      this.notificationsSwitch = new ObservableBoolean(true ^ settingsFlags.isEnabled());
   }

   /**
    * Formats versionName and versionCode as name followed by the code in parentheses; for example,
    * name N and code C give "N (C)".
    */
   public final String getVersionLabel() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.host.getAppVersion().getVersionName());
      builder.append(" (");
      builder.append(this.host.getAppVersion().getVersionCode());
      builder.append(')');
      return builder.toString();
   }

   /**
    * Applies the defaults bits before building the row: bit 2 replaces any passed toggle with a
    * new switch set to false, and bit 8 forces hasDivider to false. The title is a string resource
    * id resolved through the host.
    */
   public static void addItem(SettingsPresenter presenter, ArrayList items, int title, ObservableBoolean toggle, Function0 onClick, boolean hasDivider, int defaults) {
      if ((defaults & 2) != 0) {
         toggle = new ObservableBoolean(false);
      }
      if ((defaults & 8) != 0) {
         hasDivider = false;
      }
      String itemTitle = presenter.host.getStringResources().getString(title);
      SettingsItem item = new SettingsItem(itemTitle, toggle, onClick, hasDivider);
      items.add(item);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
   }
}
