/*
 * Holds the display state of a participation item: a progress fraction, a rate card whose
 * participation text is colored by accuracy, and a ParticipationSummary built from the same data
 * and resolver.
 */
package overview.engagement;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.jalvevel.manager.R;

import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.engagement.Participation;

import overview.drivers.ListItem;

public final class ParticipationDetailViewModel implements ListItem {
    public final ObservableFloat progress;
    public final ObservableField<SpannedText> card;
    public final Participation.ParticipationOverview rateData;
    public final StringResolver resolver;
    public final ParticipationSummary participationSummary;

    public ParticipationDetailViewModel(Participation.ParticipationOverview rateData, StringResolver resolver) {
        this.rateData = rateData;
        this.resolver = resolver;
        // The 0.01 factor turns a percentage into a fraction; for example, 75 becomes 0.75 for the
        // progress value.
        this.progress = new ObservableFloat((float) (rateData.percentage * 0.01));
        this.card = new ObservableField<>(new SpannedText(
                resolver.getString(R.string.overview_engagement_participation_aggregated_rate, rateData.participation),
                new HighlightSpan.ColoredHighlight(rateData.participation, rateData.accuracy != null ?
                        ParticipationColorMapper.colorFor(rateData.accuracy) : R.color.black, false, 4)
                )
        );
        this.participationSummary = new ParticipationSummary(rateData, resolver);
    }
}
