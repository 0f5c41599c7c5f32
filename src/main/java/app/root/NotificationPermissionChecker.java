/*
 * Reports whether the app may post notifications, and picks the check by platform release. From
 * API 24 it asks NotificationManagerCompat. Below that it looks up an app-ops constant and method
 * by name and calls them through reflection, and any failure there counts as enabled.
 */
package app.root;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import settings.SettingsInteractorFactory;

public final class NotificationPermissionChecker implements SettingsInteractorFactory {
    public final Application application;

    public NotificationPermissionChecker(Application application) {
        this.application = application;
    }

    @Override
    public final boolean areNotificationsEnabled() {
        boolean areNotificationsEnabled;
        Context context = this.application;
        androidx.core.app.NotificationManagerCompat from = androidx.core.app.NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= 24) {
            areNotificationsEnabled = from.areNotificationsEnabled();
        } else {
            // Older releases: ask the app ops service through reflection
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // checkOpNoThrow takes the op code, the uid and the package name, and returns a
                // mode instead of throwing; any mode other than 0, which is MODE_ALLOWED, counts
                // as blocked.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument to get is ignored; its int value is the op
                // code passed below.
                int value = ((Integer) opPostNotificationValue.get(Integer.class)).intValue();
                if (((Integer) checkOpNoThrowMethod.invoke(appOps, new Object[]{Integer.valueOf(value), Integer.valueOf(uid), pkg})).intValue() != 0) {
                    return false;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Ignore
            }
            // Reached when the op is allowed or when any lookup or call above threw, so on an
            // older device the default answer is true.
            areNotificationsEnabled = true;
        }
        return areNotificationsEnabled;
    }
}
