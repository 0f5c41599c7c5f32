/*
 * Builds the context map sent with events. Each put method reads one area from Android (package,
 * build, connectivity, telephony, display), fills a nested map and stores it under its own key.
 * putValue is the shared filter that leaves out null and blank values, so absent fields are
 * omitted rather than sent empty.
 */
package com.brasario.px.mobile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.brasario.px.mobile.internal.AppUtils;

import java.util.Map;

/**
 * The context sent with every event: app, device, network and screen.
 */
public class DeviceInfo extends ValueMap {
    public DeviceInfo(Map<String, Object> map) {
        super(map);
    }

    /**
     * Blank strings and nulls are left out.
     */
    public static void putValue(Map<String, Object> map, String key, Object value) {
        // Example: a carrier name of "  " counts as blank and is skipped. A non-text value such as
        // an Integer is stored unless it is null.
        if (value == null || (value instanceof CharSequence && AppUtils.isBlank((CharSequence) value))) {
            return;
        }
        map.put(key, value);
    }

    public void putAppInfo(Context context) {
        // The nested maps use AppUtils.NonNullMap, and putValue keeps nulls and blank text away
        // from them.
        Map<String, Object> app = new AppUtils.NonNullMap<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null label into the text "null", which then passes the blank
            // check.
            putValue(app, "name", String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager)));
            putValue(app, "version", packageInfo.versionName);
            putValue(app, "namespace", packageInfo.packageName);
            // Stored directly: it is a primitive int and can't be null or blank.
            app.put("build", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached even when the package lookup failed, so appInfo is then an empty map rather than
        // absent.
        put("appInfo", app);
    }

    public void putDeviceInfo(Context context, String deviceId) {
        Map<String, Object> device = new AppUtils.NonNullMap<>();
        putValue(device, "id", deviceId);
        putValue(device, "manufacturer", Build.MANUFACTURER);
        putValue(device, "model", Build.MODEL);
        // Build.DEVICE is the device's code name, stored here under "name".
        putValue(device, "name", Build.DEVICE);
        put("deviceInfo", device);
    }

    public void putNetworkInfo(Context context) {
        Map<String, Object> network = new AppUtils.NonNullMap<>();
        // The Wi-Fi and cellular flags are only read with the network-state permission. Without it
        // they are left out instead of being reported as false.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A network type the device lacks returns null and counts as not connected.
                network.put("wifi", wifi != null && wifi.isConnected());
                NetworkInfo cellular = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                network.put("cellular", cellular != null && cellular.isConnected());
            }
        }
        // The carrier is looked up whatever the permission result, so networkInfo can hold only a
        // carrier.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            putValue(network, "carrier", telephony.getNetworkOperatorName());
        }
        put("networkInfo", network);
    }

    public void putScreenInfo(Context context) {
        Map<String, Object> screen = new AppUtils.NonNullMap<>();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: density 2.0 on a 1080 by 2340 screen stores 2.0, 2340 and 1080. Height and
        // width are in pixels.
        screen.put("density", metrics.density);
        screen.put("height", metrics.heightPixels);
        screen.put("width", metrics.widthPixels);
        put("screenInfo", screen);
    }
}
