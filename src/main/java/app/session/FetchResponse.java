/*
 * Wraps the session data returned by a session fetch, with equality and hashing based on that one
 * field.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class FetchResponse {
  
  public final SessionData sessionData;
  
  public FetchResponse(SessionData sessionData) {
    this.sessionData = sessionData;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FetchResponse)) {
      return false;
    }
    FetchResponse otherFetchResponse = (FetchResponse) obj;
    return Intrinsics.areEqual(sessionData, otherFetchResponse.sessionData);
  }
  
  public int hashCode() {
    // hashCode calls sessionData.hashCode() directly, so it requires sessionData to be non-null.
    return sessionData.hashCode();
  }
  
  public String toString() {
    return "FetchResponse(sessionData=" + sessionData + ')';
  }
}
