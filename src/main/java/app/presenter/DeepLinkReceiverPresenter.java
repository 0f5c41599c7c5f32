/*
 * Synchronous deep link handler that is given the link string and query map and returns a Boolean
 * answer.
 */
package app.presenter;

import java.util.Map;

public interface DeepLinkReceiverPresenter {
  boolean handleDeepLink(String dataString, Map<String, String> queryMap);
}
