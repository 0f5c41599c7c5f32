/*
 * Contract for handling a deep link URL and its query map, answering later through a Deferred
 * Boolean.
 */
package app.presenter;

import java.util.Map;

import task.Deferred;

public interface AsyncDeepLinkReceiver {

  public Deferred<Boolean> handleDeepLinkAsync(String url, Map<String, String> queryMap);

}
