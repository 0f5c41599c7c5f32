/*
 * Display model for one resume entry of the improve overview, built from an
 * ImproveOverviewResumeResource. All display fields are computed once in the constructor. The
 * title is formatted through the string resolver, while description, progress, image URL and
 * background color hex are read straight from the resource, so later reassignment of the
 * resource's fields is not reflected.
 */
package app.dortaria;

import app.analytics.Analytics;

import app.dialog.StringResolver;

import improve3.ImproveOverviewResumeResource;

import app.presenter.DisplayPresenter;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;

public final class DortaRiaItem {
  public final Analytics analytics;
  public final StringResolver stringResolver;
  public final ImproveOverviewResumeResource data;
  public final DisplayPresenter displayPresenter;
  public final String title;
  public final String description;
  public final int progress;
  public final String imageUrl;
  public final String imageBackgroundColorHex;

  public DortaRiaItem(ImproveOverviewResumeResource data, StringResolver stringResResolver, DisplayPresenter displayPresenter, Analytics analytics) {
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
    Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.data = data;
    this.stringResolver = stringResResolver;
    this.displayPresenter = displayPresenter;
    this.analytics = analytics;
    // currentLessonNumber is passed as the format argument of improve_resume_item_title, so the
    // title follows the resource's lesson number.
    this.title = this.stringResolver.getString(R.string.improve_resume_item_title, this.data.currentLessonNumber);
    this.description = this.data.description;
    this.progress = this.data.progress;
    this.imageUrl = this.data.imageUrl;
    this.imageBackgroundColorHex = this.data.imageBackgroundColorHex;
  }
}
