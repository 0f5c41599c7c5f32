/*
 * Applies the SDK's current config and schedules the next settings refresh. It points the API
 * client at a proxy when one is configured, applies session settings and reinitialises each
 * tracker. It then schedules the next run at the config's expiry time or, once that has passed,
 * after the retry interval.
 */
package com.brasario.px.mobile;

import java.util.List;

import com.brasario.px.mobile.internal.AppUtils;

public class SettingsUpdateTask extends BaseTask {

    public final BrasarioPX sdk;
    public final boolean force;

    public SettingsUpdateTask(BrasarioPX sdk, Logger logger, boolean force) {
        super(logger);
        this.sdk = sdk;
        this.force = force;
    }

    @Override
    public Object getInput() {
        return force;
    }

    @Override
    public void execute(Object data) {
        Boolean forceUpdate = (Boolean) data;

        sdk.logger.info("Updating settings");
        ValueMap connection = ValueMap.getMap(sdk.config, "connection", true);
        String proxyUrl = connection.getString("proxyOverride");
        if (!AppUtils.isBlank(proxyUrl)) {
            sdk.apiClient.connectionFactory.setBaseUrl(proxyUrl);
        }
        sdk.sessionManager.applySessionConfig(sdk.config);
        // Trackers are reinitialised only when the config has entries; one that throws is logged
        // and the rest still run.
        if (!sdk.config.isEmpty()) {
            List<SdkModule> trackers = sdk.trackers;
            if (null != trackers) {
                for (SdkModule tracker: trackers) {
                    try {
                        tracker.initialize(sdk.config, sdk);
                        // The flag is set after the first tracker that initialises without
                        // throwing, so when it starts false only that tracker gets onTrack.
                        if (!sdk.isFirstLaunch) {
                            tracker.onTrack(sdk.sessionManager.brasarioId, null);
                        }
                        sdk.isFirstLaunch = true;
                    } catch (Throwable t) {
                        sdk.logger.info("Failed to initialize tracker: " + t);
                    }
                }
            }
        }

        long expTime = sdk.getSettingsExpiryTime(sdk.config);
        long nextQueryInterval = expTime - System.currentTimeMillis();
        // An expiry 5000 ms in the past gives -5000, so the retry interval is used instead.
        if (nextQueryInterval < 0L) {
            sdk.logger.debug("settings already expired");
            nextQueryInterval = sdk.getRetryIntervalMillis(sdk.config);
        }
        sdk.logger.debug("schedule in milli: " + nextQueryInterval);

        BrasarioPX.scheduleSettingsUpdate(sdk, nextQueryInterval);
    }

    @Override
    public String getTaskName() {
        return "BrasarioPX - update settings";
    }
}
