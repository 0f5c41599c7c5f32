/*
 * Precomputes the display values for one improvement resource tile from its ResourceType: a
 * resolved title string, an icon drawable and a background color resource. Each value is chosen by
 * the enum constant's ordinal through the same three-way branch, so the mapping follows the
 * constants' declaration order. The resolver and the other dependencies are also kept as fields.
 */
package app.improve.items;

import app.analytics.Analytics;
import com.jalvevel.manager.R;
import app.dialog.StringResolver;
import kotlin.NoWhenBranchMatchedException;
import app.presenter.DisplayPresenter;
import improve3.ResourceType;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveResourceItem
{
    public final ResourceType resourceType;
    public final StringResolver stringResResolver;
    public final DisplayPresenter displayPresenter;
    public final Analytics analytics;
    public final String title;
    public final int iconRes;
    public final int backgroundColorRes;
    
    public ImproveResourceItem(final ResourceType data, final StringResolver stringResResolver, final DisplayPresenter displayPresenter, final Analytics analytics) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.resourceType = data;
        this.stringResResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        // Ordinal 0 maps to micro courses, 1 to articles and 2 to videos; for example ordinal 1
        // gives the articles title, R.drawable.improve_all_articles and R.color.purple_F6F2FF.
        final int ordinal = data.ordinal();
        String title;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any other ordinal throws, so adding a ResourceType constant makes
                    // construction fail until all three branches cover it, and reordering
                    // constants changes which values each one gets.
                    throw new NoWhenBranchMatchedException();
                }
                // The title is resolved once and stored as a final string, so it is not looked up
                // again later.
                title = stringResResolver.getString(R.string.improve_title_videos);
            }
            else {
                title = stringResResolver.getString(R.string.improve_title_articles);
            }
        }
        else {
            title = stringResResolver.getString(R.string.improve_title_micro_courses);
        }
        this.title = title;
        final int ordinal2 = data.ordinal();
        int iconRes;
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                iconRes = R.drawable.improve_all_videos;
            }
            else {
                iconRes = R.drawable.improve_all_articles;
            }
        }
        else {
            iconRes = R.drawable.improve_all_micro_courses;
        }
        this.iconRes = iconRes;
        final int ordinal3 = data.ordinal();
        int backgroundColorRes;
        if (ordinal3 != 0) {
            if (ordinal3 != 1) {
                if (ordinal3 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                backgroundColorRes = R.color.pink_FEF5F5;
            }
            else {
                backgroundColorRes = R.color.purple_F6F2FF;
            }
        }
        else {
            backgroundColorRes = R.color.blue_E8EEF9;
        }
        this.backgroundColorRes = backgroundColorRes;
    }
}
