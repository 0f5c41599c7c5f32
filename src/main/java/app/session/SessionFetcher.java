/*
 * Source of the current session, handed back as a deferred fetch response.
 */
package app.session;

import task.Deferred;

public interface SessionFetcher {
  
  public abstract Deferred<FetchResponse> fetch();
}
