/*
 * Row view model for one engagement driver or subdriver; the constructor derives every observable
 * display field once from the driver data, a benchmark text formatter and the priority flags
 * passed in. The title and the accessibility description join the driver and subdriver names. The
 * arrow reflects the comparison in the score-over-time difference, and the icon comes from the
 * driver classification. A click shows the driver's details through the display presenter and
 * records a selection event with the classification. The item id is the driver id; isSameItem
 * compares driver data.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.Objects;

import app.analytics.selection.CommentSelection;
import app.dialog.DiffableItem;
import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.driver2.IconMapper;
import app.engagement.Comparison;
import app.engagement.Difference;
import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;
import app.engagement.Score;
import app.engagement.ScoreOverTime;
import app.overview.binding.BenchmarkTextFormatter;
import app.overview.binding.TrackingAnalytics;
import app.presenter.DisplayElement;
import app.presenter.DisplayPresenter;
import app.root.RootEventListener;
import kotlin.NoWhenBranchMatchedException;

public final class DriverItemViewModel implements DiffableItem {
    public final EngagementDriver data;

    public final boolean isEditable;
    public final boolean hasPriority;

    public final DisplayPresenter displayPresenter;
    public final RootEventListener dialogPresenter;
    public final TrackingAnalytics analytics;

    public final String itemId;

    /**
     * Indicates whether or not the priority label is rendered
     */
    public final ObservableBoolean isPriorityVisible;

    /**
     * Indicates whether or not the view is selected
     */
    public final ObservableBoolean isSelected;

    /**
     * Indicates whether or not the item should render the MCP tap target.
     */
    public final ObservableBoolean isPriorityOverrideVisible;

    /**
     * Indicates whether or not the view is visible or not
     */
    public final ObservableBoolean isVisible;

    /**
     * The driver title
     */
    public final ObservableField<SpannedText> title;

    /**
     * A generated description for the view, relevant for accessibility purposes
     */
    public final ObservableField<String> description;

    /**
     * The driver icon resource
     */
    public final ObservableInt iconResource;

    /**
     * Indicates whether or not the icon is visible or not
     */
    public final ObservableBoolean isIconVisible;

    /**
     * The string representation of the driver score value
     */
    public final ObservableField<String> subtitle;

    /**
     * The string representation of benchmark details
     */
    public final ObservableField<SpannedText> summary;

    /**
     * The arrow icon resource. Based the current score compared to previous scores
     */
    public final ObservableInt arrowResource;

    /**
     * Indicates whether the arrow icon is visible or not
     */
    public final ObservableBoolean isArrowVisible;

    /**
     * Initialize the view model
     *
     * @param data              the data driving the view model
     * @param stringResResolver helper used to resolve string resources
     */
    public DriverItemViewModel(
            EngagementDriver data,
            boolean hasPriority,
            boolean isEditable,
            StringResolver stringResResolver,
            DisplayPresenter displayPresenter,
            RootEventListener dialogPresenter,
            TrackingAnalytics analytics
    ) {
        this.data = data;
        this.hasPriority = hasPriority;
        this.isEditable = isEditable;
        this.displayPresenter = displayPresenter;
        this.dialogPresenter = dialogPresenter;
        this.analytics = analytics;

        Score score = data.score;
        // Black text with both formatter flags false, whereas DriverListEntryViewModel passes true
        // for both; the subtitle and summary below both come from this formatter.
        BenchmarkTextFormatter.FormatOptions opts = new BenchmarkTextFormatter.FormatOptions(R.color.black, false, false);
        BenchmarkTextFormatter formatter = new BenchmarkTextFormatter(stringResResolver, score, opts);

        itemId = data.id;

        isSelected = new ObservableBoolean();
        isPriorityVisible = new ObservableBoolean();
        isPriorityOverrideVisible = new ObservableBoolean();
        // Only isVisible starts true and nothing here changes it; the other three flags are
        // assigned at the end of the constructor.
        isVisible = new ObservableBoolean(true);

        title = new ObservableField<>();
        String subdriverName = data.subdriverName;
        if (subdriverName != null) {
            // For driver "Growth" with subdriver "Career" the title is "Growth > Career" and the
            // bold highlight targets "> Career", so the subdriver part with its separator is
            // emphasised. Without a subdriver the whole driver name is the highlight.
            String subTitle = "> " + subdriverName;
            String titleText = data.driverName + " > " + subdriverName;
            SpannedText spannedTitle = new SpannedText(titleText, new HighlightSpan.BoldHighlight(subTitle, false, 2));
            title.set(spannedTitle);
        } else {
            SpannedText spannedTitle = new SpannedText(data.driverName, new HighlightSpan.BoldHighlight(data.driverName, false, 2));
            title.set(spannedTitle);
        }

        description = new ObservableField<>();
        String descriptionString;
        // Uses ". " instead of " > ", giving "Growth. Career" for the example above.
        if (subdriverName != null)
            descriptionString = data.driverName + ". " + subdriverName;
        else
            descriptionString = data.driverName;

        description.set(descriptionString);

        iconResource = new ObservableInt();
        isIconVisible = new ObservableBoolean();

        subtitle = new ObservableField<>();
        subtitle.set(formatter.getScoreValue());

        arrowResource = new ObservableInt();
        isArrowVisible = new ObservableBoolean();

        summary = new ObservableField<>();
        summary.set(formatter.buildSummary());

        // The comparison is read through two nullable steps; a missing score-over-time or a
        // missing difference leaves it null, and no arrow is shown.
        Comparison comparison = null;
        ScoreOverTime scoreOverTime = data.scoreOverTime;
        if (scoreOverTime != null) {
            Difference diff = scoreOverTime.diff;
            if (diff != null)
                comparison = diff.comparison;
        }

        Integer arrowRes = null;
        if (comparison != null) {
            // ABOVE picks the rising arrow and BELOW the falling one. AT leaves arrowRes null, so
            // an unchanged score hides the arrow just as missing data does.
            switch (comparison) {
                case ABOVE:
                    arrowRes = R.drawable.anglearrow_rising;
                    break;

                case BELOW:
                    arrowRes = R.drawable.anglearrow_falling;
                    break;

                case AT:
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // With no arrow, arrowResource stays at its default 0, and only isArrowVisible tells
        // whether an arrow applies.
        if (arrowRes != null)
            arrowResource.set(arrowRes);
        isArrowVisible.set(arrowRes != null);

        // IconMapper can return null for a classification, which hides the icon and leaves
        // iconResource at 0.
        Integer iconRes = IconMapper.iconForLevel(data.classification);
        if (iconRes != null)
            iconResource.set(iconRes);
        isIconVisible.set(iconRes != null);

        // The priority label needs all three conditions: a priority classification, editability
        // and hasPriority. The override tap target needs only the first two, and isSelected simply
        // mirrors isEditable.
        isPriorityVisible.set((isPriorityAllowed() && isEditable) && hasPriority);
        isPriorityOverrideVisible.set((isPriorityAllowed() && isEditable));
        isSelected.set(isEditable);
    }

    /**
     * Only SUGGESTED_PRIORITY and PRIORITY allow priority marks.
     */
    public final boolean isPriorityAllowed() {
        DriverCategory classification = data.classification;
        return classification == DriverCategory.SUGGESTED_PRIORITY || classification == DriverCategory.PRIORITY;
    }

    /**
     * Initiates the presentation of the driver details
     */
    public final void onItemClicked() {
        // Shows the details first and then tracks the selection; both use the legacy driver and
        // subdriver keys, and the tracked event also carries the classification.
        displayPresenter.showDisplay(new DisplayElement.DriverElement(
                data.categoryId,
                data.legacyDriver,
                data.legacySubdriver
        ));

        analytics.track(new CommentSelection.KeyedSelection.SelectDriverWithClassification(
                data.legacyDriver,
                data.legacySubdriver,
                data.classification
        ));
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        DriverItemViewModel that = (other instanceof DriverItemViewModel) ? (DriverItemViewModel) other : null;
        return (that != null) ? Objects.equals(data, that.data) : false;
    }
}
