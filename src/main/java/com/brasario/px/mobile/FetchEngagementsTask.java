/*
 * Fetches engagements for the current session and merges them into the manager's shared engagement
 * data. run builds the query from the API key and session identifiers and reads the JSON body on a
 * 200 response. When that body holds a non-empty engagements array, run updates the data under its
 * lock, then stores history and persists. The event queue is flushed after any 200 response whose
 * body parses, with or without engagements.
 */
package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchEngagementsTask extends BaseTask.SimpleTask {

  public final EngagementsManager manager;

  @Override
  public void run() {
    ApiClient.HttpExchange response = null;
    // Captured before the request so the later comparison can detect a session switch during the
    // network call.
    final String sessionIdBeforeFetch = manager.session.brasarioId;
    final StringBuilder queryParams = new StringBuilder("?p=")
        .append(manager.apiKey)
        .append("&ai=").append(sessionIdBeforeFetch)
        .append("&s=").append(manager.session.getSessionId())
        .append("&msv=").append("1.5.2");
    try {
      final String url = "/rte/v1/mobile/engagements/fetch" + queryParams.toString();
      response = manager.networkClient.openRequest(url,
          ApiClient.HttpExchange.RequestType.FETCH_ENGAGEMENTS);

      if (response.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        String json = AppUtils.readStreamToString(response.inputStream);
        JSONObject jsonObj = new JSONObject(json);
        JSONArray engagementsJSONArray = jsonObj.optJSONArray("engagements");

        if (engagementsJSONArray != null && engagementsJSONArray.length() > 0) {
          synchronized (manager.engagementData) {
            // Skip applying the result if the session changed while fetching
            if (sessionIdBeforeFetch.equals(manager.session.brasarioId)) {
              manager.triggerEvaluator.updateEngagements(
                  manager.logger, engagementsJSONArray, manager.engagementData, null);
            }
          }
          // Runs outside the lock and even when the session check skipped the update, so history
          // is still stored and persisted.
          manager.engagementData.put("history", manager.historyJson);
          /*
          * Persist only when engagements were received.
          */
          manager.persistEngagementData();
        }
        manager.flushEventQueue();
      }
    } catch (JSONException | IOException e) {
      manager.logger.error(e, "error while fetching engagements");
    } finally {
      AppUtils.closeQuietly(response);
    }
  }

  public FetchEngagementsTask(EngagementsManager manager, Logger logger) {
    super(logger);
    this.manager = manager;
  }

  @Override
  public String getTaskName() {
    return "EngagementsManager - fetch Engagements";
  }

}
