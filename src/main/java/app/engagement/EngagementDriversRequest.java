/*
 * Immutable request key pairing a context with a flag, so equal pairs compare and hash alike and
 * can serve as a lookup key.
 */
package app.engagement;

import app.common.ContextId;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriversRequest {
  public final ContextId contextId;
  public final boolean showsMean;

  public EngagementDriversRequest(ContextId contextId, boolean showsMean) {
    Intrinsics.checkNotNullParameter(contextId, "contextId");
    this.contextId = contextId;
    this.showsMean = showsMean;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EngagementDriversRequest)) {
      return false;
    }
    EngagementDriversRequest that = (EngagementDriversRequest)other;
    // Both fields must match, so the flag alone tells apart two requests for the same context.
    return Intrinsics.areEqual(this.contextId, that.contextId) && this.showsMean == that.showsMean;
  }

  public int hashCode() {
    // Standard 31-fold: a context hash of 10 gives 311 with showsMean true and 310 with it false.
    return this.contextId.hashCode() * 0x1F + (this.showsMean ? 1 : 0);
  }

  @Override  // java.lang.Object
  public String toString() {
    return "EngagementDriversGetRequest(contextId=" + this.contextId + ", showsMean=" + this.showsMean + ')';
  }
}
