/*
 * Card list item built from one ImproveResource. The constructor precomputes everything the card
 * shows: title, a subtitle with plural-aware lesson text for micro courses, a progress label,
 * image info and the id. onItemClick tracks the click, then opens the resource in the app or the
 * browser. isSameItem compares the wrapped resources, so two items match exactly when their data
 * are equal.
 */
package app.resources3;

import com.jalvevel.manager.R;

import kotlin.Pair;

import improve3.ResourceType;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;

import resource.ImproveResource;

import analytics.AnalyticsEvent;

import app.analytics.Analytics;

import app.presenter.DisplayElement;
import app.presenter.IntentAction;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

import app.typed.TypedField;

public final class ResourceCardItem implements DiffableItem {

    public final ImproveResource data;
    public final DisplayPresenter displayPresenter;
    public final IntentPresenter intentPresenter;
    public final Analytics analytics;
    public final boolean showProgress;

    public final String actionLabel;
    public final boolean highlighted;

    public final String itemId;

    public final Integer progress;

    public final String progressLabel;

    public final String subtitle;

    public final String title;

    public final TypedField subtitleInfo;

    public final StringResolver stringResResolver;

    public ResourceCardItem(ImproveResource data, StringResolver stringResResolver, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics, boolean showProgress, String actionLabel, boolean highlighted) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.data = data;
        this.stringResResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.intentPresenter = intentPresenter;
        this.analytics = analytics;
        this.showProgress = showProgress;
        this.actionLabel = actionLabel;
        this.highlighted = highlighted;
        this.title = data.title;
        Pair<String, String> pair = data.subtitle;
        String first = pair.getFirst();
        String second = pair.getSecond();
        // For micro courses both parts are counts as text, e.g. ("5", "10") becomes the pluralised
        // strings for 5 lessons and a length of 10. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (data.type == ResourceType.MICRO_COURSE && second != null) {
            first = stringResResolver.getQuantityString(R.plurals.improve_resource_info_num_lessons, Integer.parseInt(first), first);
            second = stringResResolver.getQuantityString(R.plurals.improve_resource_info_lesson_length, Integer.parseInt(second), second);
        }
        String string = null;
        // With no second part the subtitle is the first part alone, untouched by the micro-course
        // formatting. Otherwise both parts are joined through improve_resource_info.
        String string2 = second == null ? null : stringResResolver.getString(R.string.improve_resource_info, first, second);
        this.subtitle = string2 == null ? first : string2;
        this.progress = data.progress;
        if (this.progress != null) {
            int intValue = this.progress.intValue();
            // Progress 0 gives no label, 100 gives the completed label, and any other value, e.g.
            // 40, gives the continue label. A null progress leaves the label null.
            string = intValue != 0 ? intValue != 100 ? stringResResolver.getString(R.string.improve_course_continue) : stringResResolver.getString(R.string.improve_course_section_completed) : null;
        }
        this.progressLabel = string;
        // Built from image, background colour and type only. Title and progress do not affect it.
        this.subtitleInfo = new TypedField(data.imageSrc, data.imageBackgroundColorHex, data.type);
        this.itemId = data.id;
    }

    /**
     * Opens the resource: a micro course in the app, any other resource at its address in the
     * browser (nothing opens without one). The click is tracked either way.
     */
    public final void onItemClick() {
        // The click is tracked before navigating, including when there is no url and nothing
        // opens.
        this.analytics.track(new AnalyticsEvent.Improve.ResourceClicked(data.type, data.id));
        if (data.type == ResourceType.MICRO_COURSE) {
            this.displayPresenter.showDisplay(new DisplayElement.PrinoTixElement(data.id));
        } else if (data.url != null) {
            this.intentPresenter.present(new IntentAction.WebBrowser(data.url, null, false, 6));
        }
    }

    @Override // app.dialog.DiffableItem
    public String getItemId() {
        return this.itemId;
    }

    @Override // app.dialog.DiffableItem
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Anything that is not a ResourceCardItem is never the same item.
        ResourceCardItem resourceCardItem = other instanceof ResourceCardItem ? (ResourceCardItem) other : null;
        if (resourceCardItem == null) {
            return false;
        }
        // Null-safe equals on the resources, so title, progress and other fields all take part
        // through ImproveResource.equals.
        return Intrinsics.areEqual(this.data, resourceCardItem.data);
    }
}
