/*
 * Holds the shared observable state of the context switcher: the current ContextItem and a boolean
 * flag. ContextsListUpdater writes both on each successful load; until the first load,
 * contextItems holds a placeholder item.
 */
package app.contexts2;

import app.analytics.Analytics;

import app.contexts.AttributeType;
import app.contexts.Context2;
import app.contexts.LevelType;

import app.common.ContextId;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class ContextsState {
  public final ObservableField<ContextItem> contextItems;
  /**
   * Set to true unless a load returns exactly one context.
   */
  public final ObservableBoolean loading;
  public final Analytics analytics;

  public ContextsState(Analytics analytics) {
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.analytics = analytics;
    // Empty placeholder item whose clicks are ignored
    this.contextItems = new ObservableField<>(new ContextItem(new Context2(new ContextId(""), "", false, LevelType.other, "", false, null, AttributeType.other, false), analytics, IgnoreEventAction.INSTANCE));
    this.loading = new ObservableBoolean(false);
  }
}
