/*
 * Looks up the advertising id on its own thread through reflection and copies it into the nested
 * deviceInfo map unless ad tracking is limited. Whatever the outcome, it counts down the latch it
 * was given, so code waiting on the latch continues once the lookup has finished or failed.
 */
package com.brasario.px.mobile;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Adds the advertising id to the device context when Google Play services provides one, then
 * opens the latch that events wait on.
 */
public class DeviceInfoTask {
    public final DeviceInfo deviceInfo;
    public final CountDownLatch latch;
    public final Logger logger;

    public DeviceInfoTask(DeviceInfo deviceInfo, CountDownLatch latch, Logger logger) {
        this.deviceInfo = deviceInfo;
        this.latch = latch;
        this.logger = logger;
    }

    public void execute(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reflection avoids a compile-time dependency on Play services. A missing
                    // class ends up in the ClassNotFoundException branch instead of breaking the
                    // build.
                    Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                            .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
                    Method isLimited = info.getClass().getMethod("isLimitAdTrackingEnabled");
                    ValueMap device = deviceInfo.getValueMap("deviceInfo");
                    // No id is stored when the user has limited ad tracking or when the device map
                    // is missing.
                    if (device != null && !(Boolean) isLimited.invoke(info)) {
                        // Goes through putValue, so a null or blank id is not stored.
                        DeviceInfo.putValue(device, "advertisingId", info.getClass().getMethod("getId").invoke(info));
                    }
                } catch (ClassNotFoundException e) {
                    logger.debug("Advertising id not available: no Google Play services.");
                } catch (Throwable t) {
                    // Any other failure, including an exception thrown inside the reflective call,
                    // is only logged at debug level.
                    logger.debug("Unable to collect advertising id: %s", t);
                } finally {
                    // In finally, so the count drops on every path. Events waiting on the latch
                    // are released even if the lookup fails.
                    latch.countDown();
                }
            }
        }, "BrasarioPX-AdvertisingId").start();
    }
}
