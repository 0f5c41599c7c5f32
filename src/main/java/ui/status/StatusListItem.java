/*
 * List row model for one driver's status, built entirely in the constructor from a DriverInfo. The
 * name becomes a bold title, a BenchmarkTextFormatter supplies the score text and summary, and the
 * score comparison picks a trend icon. isSameItem identifies rows by equal driver data.
 */
package ui.status;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;
import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.improve.driver2.DriverInfo;

import app.engagement.Comparison;
import app.engagement.Difference;
import app.engagement.ScoreOverTime;

import kotlin.jvm.internal.Intrinsics;

import app.overview.binding.BenchmarkTextFormatter;

import app.presenter.DisplayPresenter;

import kotlin.NoWhenBranchMatchedException;

public final class StatusListItem implements DiffableItem {

	public final DriverInfo data;
	public final DisplayPresenter displayPresenter;
	public final String itemId;
	public final SpannedText titleItem;
	public final String subtitle;
	public final ObservableInt iconObservable;
	public final ObservableBoolean iconVisible;
	public final ObservableField<SpannedText> colorObservable;

	public StatusListItem(DriverInfo data, StringResolver stringResResolver, DisplayPresenter displayPresenter) {
		SpannedText sequence;
		this.data = data;
		this.displayPresenter = displayPresenter;
		// Formats the score with black text and both flags off; the subtitle and the summary below
		// both come from this one formatter.
		BenchmarkTextFormatter fmter = new BenchmarkTextFormatter(stringResResolver, data.score, new BenchmarkTextFormatter.FormatOptions(R.color.black, false, false));
		this.itemId = data.id;
		String str = data.driverName;
		// The span is built over the same name string, so the bold highlight applies to that title
		// text.
		this.titleItem = new SpannedText(str, new HighlightSpan.BoldHighlight(str, false, 2));
		this.subtitle = fmter.getScoreValue();
		this.iconObservable = new ObservableInt();
		this.iconVisible = new ObservableBoolean();
		sequence = fmter.buildSummary();
		// Holds the formatted score summary built by the formatter.
		this.colorObservable = new ObservableField<>(sequence);
		Integer iconResource = null;
		// A null scoreOverTime or diff leaves comparisonit null, and the row then gets no icon.
		ScoreOverTime scoreOverTimeit = data.scoreOverTime;
		Comparison comparisonit = null;
		if (scoreOverTimeit != null) {
			Difference difference = scoreOverTimeit.diff;
			if (difference != null) {
			 	comparisonit = difference.comparison;
			}
		}

		// trend arrow: first constant rising, second falling, third shows no icon
		if (comparisonit != null) {
			// For example, ordinal 1 selects the falling arrow and iconVisible becomes true, while
			// ordinal 2 breaks out with iconResource still null. An ordinal outside 0 to 2 throws
			// NoWhenBranchMatchedException, so each new Comparison constant needs a case here.
			switch (comparisonit.ordinal()) {
				case 2:
					break;
				case 0:
					iconResource = R.drawable.anglearrow_rising;
					break;
				case 1:
					iconResource = R.drawable.anglearrow_falling;
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
		}
		// With no icon, iconObservable keeps its default 0, and iconVisible tells the view whether
		// to show it.
		if (iconResource != null) {
			int iconRes = iconResource;
			this.iconObservable.set(iconRes);
		}

		this.iconVisible.set(iconResource != null);
	}

	@Override
	public String getItemId() {
		return this.itemId;
	}

	@Override
	public boolean isSameItem(Object other) {
        // Any object that is not a StatusListItem, null included, is never the same item.
        StatusListItem otherit = other instanceof StatusListItem ? (StatusListItem) other : null;
        if (otherit == null) {
	        return false;
        }
        // Uses the null-safe equals of the driver data, not itemId alone.
        return Intrinsics.areEqual(data, otherit.data);
    }
}
