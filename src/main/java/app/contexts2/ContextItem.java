/*
 * Wraps one Context2 as a row of the context switcher list, deriving the avatar style and the
 * color resources the row binds to. The colors are fixed from the selected flag at construction,
 * so ContextsListUpdater builds a fresh ContextItem per context on each load.
 */
package app.contexts2;

import androidx.databinding.ObservableInt;

import app.analytics.Analytics;

import app.contexts.Context2;
import app.contexts.LevelType;

import app.auth.flow.CompanyAvatarKt;
import app.dialog.SegmentStyle;

import app.common.ContextId;

import com.jalvevel.manager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContextItem {
  public final Context2 item;
  public final Analytics analytics;
  public final SegmentStyle cardState;
  public final Function1<ContextId, Unit> onClick;
  public final ObservableInt backgroundColor;
  public final ObservableInt textColor;

  public final boolean isNotCompany() {
    return this.item.levelType != LevelType.company;
  }

  public ContextItem(Context2 data, Analytics analytics, Function1<? super ContextId, Unit> onClick) {
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.item = data;
    this.analytics = analytics;
    this.onClick = (Function1<ContextId, Unit>) onClick;
    this.cardState = CompanyAvatarKt.companyAvatar(this.item.abbreviation, this.item.logo);
    // These are color resource ids, not color values: a selected context gets the highlight
    // background and darker text, and any other context gets white and grey.
    this.backgroundColor = new ObservableInt(this.item.selected ? R.color.green_control_highlighted_E8F3DA : R.color.white);
    this.textColor = new ObservableInt(this.item.selected ? R.color.black_363636 : R.color.grey_707070);
  }
}
