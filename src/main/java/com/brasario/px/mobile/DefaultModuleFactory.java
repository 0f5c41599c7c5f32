/*
 * Builds the engagements manager from the SDK instance's shared parts and returns it as the
 * module. As a side effect it installs px.responseHandler, which merges each engagement sync
 * answer into the manager's data and then persists it. Each call replaces any handler a previous
 * call installed.
 */
package com.brasario.px.mobile;

import android.os.Handler;

import com.brasario.px.mobile.internal.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the engagements module, and routes the answers of engagement syncs to it.
 */
public class DefaultModuleFactory implements SdkModule.ModuleFactory {
    @Override
    public SdkModule create(ConfigData data, BrasarioPX px, SdkContext context) {
        // The bridge name comes from the libraryInfo map that already sits in the device context.
        // If that map is missing, this line fails before any manager is built.
        String bridge = px.deviceInfo.getValueMap("libraryInfo").getString("bridge");
        // The Handler runs on the task queue's background looper, so the manager's posted work
        // stays off the main thread.
        final EngagementsManager manager = new EngagementsManager(px.logger, context, data, px.application,
                AppUtils.getBrasarioPrefs(px.application, px.productId), px.executor, new Handler(px.taskQueue.looper),
                px.apiClient, new EngagementEvaluator(new SessionClock()), px.sessionManager, px.engagementDelegate,
                px.apiKey, px.uiDelegateRegistry, bridge, px.engagementCallback);
        // The handler captures the manager built just above, so sync answers always update this
        // module's data.
        px.responseHandler = new UIDelegate.Callback<ValueMap>() {
            @Override
            public void onResponse(ValueMap response) {
                // Renews the engagements whose version changed and drops the deleted ones.
                JSONObject json = AppUtils.mapToJson(response);
                // optJSONArray returns null for a missing or non-array key. Those cases are
                // replaced by empty arrays below.
                JSONArray engagements = json.optJSONArray("engagements");
                JSONArray deleted = json.optJSONArray("deletedEngagements");
                // Holds the engagement data's lock while updating, so other users that lock the
                // same object see a finished update.
                synchronized (manager.engagementData) {
                    manager.triggerEvaluator.updateEngagements(manager.logger,
                            engagements == null ? new JSONArray() : engagements, manager.engagementData,
                            deleted == null ? new JSONArray() : deleted);
                }
                // Saving happens after the lock is released. A write made by another thread in
                // between is saved along with this update.
                manager.persistEngagementData();
            }

            @Override
            public void onError(Exception e) {
                // A failed sync is only logged; the cached engagements stay as they were.
                manager.logger.error(e, "Engagement sync failed");
            }
        };
        return manager;
    }
}
