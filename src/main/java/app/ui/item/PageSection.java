/*
 * Builds one list section from an ImproveOverviewDriverResources: a title with a bold part, a
 * subtitle, and one item view model per resource. All items share the section's presenters, string
 * resolver and analytics. As a DiffableItem, the section is identified by its legacyDriver value.
 * It counts as unchanged when its data equals the other section's data.
 */
package app.ui.item;

import androidx.databinding.ObservableArrayList;

import improve3.ImproveOverviewDriverResources;
import improve3.ImproveOverviewResource;

import app.dialog.DiffableItem;
import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import improve.ImproveResourceItemViewModel;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

public final class PageSection implements DiffableItem {
    @NotNull
    public final Analytics analytics;
    @NotNull
    public final ImproveOverviewDriverResources data;
    @NotNull
    public final DisplayPresenter displayPresenter;
    @NotNull
    public final IntentPresenter intentPresenter;
    /**
     * Stored as given. Neither isSameItem nor getItemId looks at it, so a change in expansion
     * alone does not count as a content change.
     */
    public final boolean isExpanded;
    @NotNull
    public final ObservableArrayList<ImproveResourceItemViewModel> items;
    @NotNull
    public final String itemId;
    @NotNull
    public final StringResolver stringResolver;
    @NotNull
    public final String subtitle;
    @NotNull
    public final SpannedText title;

    public PageSection(@NotNull ImproveOverviewDriverResources improveOverviewDriverResources, @NotNull StringResolver stringResolver, @NotNull DisplayPresenter displayPresenter, @NotNull IntentPresenter intentPresenter, boolean isExpanded, @NotNull Analytics analytics) {
        Intrinsics.checkNotNullParameter(improveOverviewDriverResources, "data");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.data = improveOverviewDriverResources;
        this.stringResolver = stringResolver;
        this.displayPresenter = displayPresenter;
        this.intentPresenter = intentPresenter;
        this.isExpanded = isExpanded;
        this.analytics = analytics;
        String str = improveOverviewDriverResources.subdriver;
        // With a subdriver, the title is "driver > subdriver" with "> subdriver" in bold; for
        // example, Pay and Bonus gives "Pay > Bonus", bolding "> Bonus". Without a subdriver, the
        // whole driver text is bold. Mask 2 forces onlyFirstInstance to false in both cases.
        SpannedText spannedText = str != null ? new SpannedText(improveOverviewDriverResources.driver + " > " + str, new HighlightSpan.BoldHighlight("> " + improveOverviewDriverResources.subdriver, false, 2)) : new SpannedText(improveOverviewDriverResources.driver, new HighlightSpan.BoldHighlight(improveOverviewDriverResources.driver, false, 2));
        this.title = spannedText;
        this.subtitle = improveOverviewDriverResources.legacyDriver;
        ObservableArrayList<ImproveResourceItemViewModel> itemList = new ObservableArrayList<>();
        // Items keep the order of data.resources; an empty list gives an empty section.
        for (ImproveOverviewResource resourceItem : improveOverviewDriverResources.resources) {
            itemList.add(new ImproveResourceItemViewModel(resourceItem, this.stringResolver, this.displayPresenter, this.intentPresenter, this.analytics));
        }
        this.items = itemList;
        // Same value as subtitle, so two sections with equal legacyDriver values get the same id.
        this.itemId = improveOverviewDriverResources.legacyDriver;
    }


    @Override
    @NotNull
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public boolean isSameItem(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        PageSection pageSection = obj instanceof PageSection ? (PageSection) obj : null;
        if (pageSection == null) {
            return false;
        }
        // Uses the data object's equals, so the result depends on how
        // ImproveOverviewDriverResources defines equality.
        return Intrinsics.areEqual(this.data, pageSection.data);
    }
}
