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
    public Object getEnabled() {
        return force;
    }

    @Override
    public void updateSettings(Object data) {
        Boolean forceUpdate = (Boolean) data;

        sdk.logger.info("Updating settings");
        ValueMap connection = ValueMap.getNestedMap(sdk.settings, "connection", true);
        String proxyUrl = connection.getString("proxyOverride");
        if (!AppUtils.isBlank(proxyUrl)) {
            sdk.apiClient.connection.overrideProxy(proxyUrl);
        }
        sdk.sessionManager.applySettings(sdk.settings);
        if (sdk.settings.isValid()) {
            List<Renderer> trackers = sdk.trackers;
            if (null != trackers) {
                for (Renderer tracker: trackers) {
                    try {
                        tracker.initialize(sdk.settings, sdk);
                        if (!sdk.isFirstLaunch) {
                            tracker.onTrack(sdk.sessionManager.sessionData, null);
                        }
                        sdk.isFirstLaunch = true;
                    } catch (Throwable t) {
                    }
                }
            }
        }

        long expTime = sdk.getSettingsExpiryTime(sdk.settings);
        long nextQueryInterval = expTime - System.currentTimeMillis();
        if (nextQueryInterval < 0L) {
            sdk.logger.debug("settings already expired");
            nextQueryInterval = sdk.getRetryIntervalMillis(sdk.settings);
        }
        sdk.logger.debug(LongConcat.concat("schedule in milli: ", nextQueryInterval));

        BrasarioPX.scheduleSettingsUpdate(sdk, nextQueryInterval);
    }

    @Override
    public String getTaskName() {
        return "BrasarioPX - update settings";
    }
}
