/*
 * Adapts a synchronous DeepLinkReceiverPresenter to AsyncDeepLinkReceiver. Each call wraps the URL
 * and query map in an OnDeepLinkReceivedContinuation and hands it to the stored Launcher. The
 * Launcher's create returns the Deferred that later holds the presenter's Boolean answer.
 */
package app.presenter;

import java.util.Map;

import task.Deferred;
import task.Launcher;

public final class DeepLinkReceiverPresenterMainThreadDispatcher implements AsyncDeepLinkReceiver {

  public final DeepLinkReceiverPresenter presenter;
  public final Launcher mainThreadWorker;

  public DeepLinkReceiverPresenterMainThreadDispatcher(
          DeepLinkReceiverPresenter deepLinkReceiverPresenter,
          Launcher mainThreadWorker
          ) {

    presenter = deepLinkReceiverPresenter;
    this.mainThreadWorker = mainThreadWorker;

  }


  @Override
  public Deferred<Boolean> handleDeepLinkAsync(String url, Map<String, String> queryMap) {
    return mainThreadWorker.create(new OnDeepLinkReceivedContinuation(this, url, queryMap, null));
  }

}
