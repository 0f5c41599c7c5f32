/*
 * List item that shows a driver's participation ratio as a sentence with the amount and total in
 * bold. The sentence and spans are built once, in the constructor, from the ratio; later changes
 * to the data do not update them. A ParticipationSummary is built from the same data alongside.
 */
package app.overview.participation;

import androidx.databinding.ObservableField;

import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.engagement.Participation;
import app.engagement.ParticipationRatio;

import com.jalvevel.manager.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import overview.drivers.ListItem;

import overview.engagement.ParticipationSummary;

public final class ParticipationRatioItem implements ListItem {

    public final StringResolver resources;
    public final Participation.ParticipationDriver data;
    public final ObservableField<SpannedText> state;
    public final ParticipationSummary actions;

    public ParticipationRatioItem(Participation.ParticipationDriver data, StringResolver resources) {
        this.data = data;
        this.resources = resources;

        ParticipationRatio ratio = data.ratio;
        // The resource receives the amount first, then the total, as strings taken from the ratio.
        String text = resources.getString(R.string.driver_participation_ratio, ratio.amount, ratio.total);

        // The bold spans carry the same amount and total strings that were placed into the
        // sentence.
        List<HighlightSpan> highlights = CollectionsKt.listOf(
                new HighlightSpan.BoldHighlight(ratio.amount, false, 2),
                new HighlightSpan.BoldHighlight(ratio.total, false, 2)
        );

        // Wrapped in an ObservableField so bound views can observe it, though only the constructor
        // sets the value.
        this.state = new ObservableField<>(new SpannedText(text, highlights));
        this.actions = new ParticipationSummary(data, resources);
    }
}
