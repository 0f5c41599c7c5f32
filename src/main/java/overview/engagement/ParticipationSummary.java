/*
 * Builds the accuracy sentence for a participation card. The accuracy ordinal picks a high, medium
 * or low word, which is inserted into the accuracy sentence and then highlighted twice, once in
 * the accuracy color and once in bold. A null accuracy leaves the card holding null instead of
 * text.
 */
package overview.engagement;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.engagement.Accuracy;
import app.engagement.Participation;

public final class ParticipationSummary {
    public final Participation data;
    public final StringResolver stringResolver;
    public final ObservableField<SpannedText> card;

    public ParticipationSummary(Participation data, StringResolver stringResolver) {
        this.data = data;
        this.stringResolver = stringResolver;
        SpannedText cardText;
        Accuracy participationAccuracy = data.getAccuracy();
        if (participationAccuracy == null) {
            cardText = null;
        } else {
            int participationResId;
            // Ordinals 0 to 2 map to high, medium and low in the same order that
            // ParticipationColorMapper maps to its colors, so the word and its color stay matched.
            // Any other ordinal throws.
            switch (participationAccuracy.ordinal()) {
                case 0:
                    participationResId = R.string.overview_engagement_participation_high;
                    break;
                case 1:
                    participationResId = R.string.overview_engagement_participation_medium;
                    break;
                case 2:
                    participationResId = R.string.overview_engagement_participation_low;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The resolved word is both the format argument of the full sentence and the text
            // passed to both highlights.
            String accuracyText = stringResolver.getString(participationResId);
            String fullText = stringResolver.getString(R.string.overview_engagement_participation_accuracy, accuracyText);
            // Both highlights target the same word, so that word appears colored and bold at once.
            List<HighlightSpan> highlights = CollectionsKt.listOf(new HighlightSpan[]{
                    new HighlightSpan.ColoredHighlight(accuracyText, ParticipationColorMapper.colorFor(participationAccuracy), false, 4),
                    new HighlightSpan.BoldHighlight(accuracyText, false, 2)
            });
            cardText = new SpannedText(fullText, highlights);
        }
        card = new ObservableField<>(cardText);
    }
}
