/*
 * Requests the headers of the render script URL and checks its ETag against the one stored in
 * shared preferences. The URL is held as the task input and comes back to execute as its
 * parameter. On a 200 response, the stored ETag is cleared when the header is missing or differs,
 * and the stored interval is reset to zero. Other codes and IOExceptions are only logged.
 */
package com.brasario.px.mobile;

import android.content.SharedPreferences;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

public class FetchRenderHeadersTask extends BaseTask {

  public final EngagementsManager manager;
  public final String input;

  @Override
  public Object getInput() {
    return input;
  }

  @Override
  public void execute(Object param) {

    ApiClient.HttpExchange response = null;
    try {
      // The cast assumes the parameter is the String URL returned by getInput.
      String fetchURL = (String) param;
      response = manager.networkClient.requestHead(fetchURL,
          ApiClient.HttpExchange.RequestType.ENGAGEMENT_RENDER_JS);
      final int responseCode = response.connection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_OK) {
        /*
         * Compare the response ETag with the cached one and clear the stored ETag when it changed
         */
        String eTag = response.connection.getHeaderField("ETag");
        final SharedPreferences prefs = manager.prefs;

        // Also refreshes the manager's cached copy from preferences, so it holds the value from
        // before any clearing below.
        manager.cachedRenderETag = prefs.getString("brasario_render_ETag", null);

        final SharedPreferences.Editor editor = prefs.edit();

        if (eTag == null || !eTag.equals(manager.cachedRenderETag)) {
          editor.putString("brasario_render_ETag", null).apply();
        }

        // Resetting the render ETag interval
        editor.putInt("brasario_render_ETag_interval", 0).apply();
        editor.apply();
      } else {
        manager.logger.debug("Unable to fetch render ETag from network");
      }
    } catch (IOException e) {
      manager.logger.debug("Unable to fetch render ETag. %s", e);
    } finally {
      AppUtils.closeQuietly(response);
    }
  }

  public FetchRenderHeadersTask(EngagementsManager manager, Logger logger, String url) {
    super(logger);
    this.manager = manager;
    this.input = url;
  }

  @Override
  public String getTaskName() {
    return "EngagementsManager - fetchRenderHeaders";
  }
}
