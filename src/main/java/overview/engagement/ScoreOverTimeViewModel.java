/*
 * Turns a ScoreOverTime into an arrow icon and a one-line description, both chosen in the
 * constructor from the difference's comparison ordinal. The description joins a change sentence
 * with a date sentence built from the time value.
 */
package overview.engagement;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import kotlin.NoWhenBranchMatchedException;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.dialog.StringResolver;

import app.engagement.Difference;
import app.engagement.ScoreOverTime;


/** Acts as a ViewModel for ScoreOverTime data structure. */
public final class ScoreOverTimeViewModel {
    public final ScoreOverTime scoreOverTime;
    public final ObservableInt arrowIcon;
    public final ObservableField<String> description;
    public final StringResolver stringResolver;

    public ScoreOverTimeViewModel(ScoreOverTime scoreOverTime, StringResolver stringResResolver) {
        this.scoreOverTime = scoreOverTime;
        this.stringResolver = stringResResolver;

        int rawArrowIcon;
        // Ordinals 0, 1 and 2 select the rising, falling and no-change arrows. The description
        // switch below uses the same order, so icon and text agree, and any other ordinal throws.
        switch (scoreOverTime.diff.comparison.ordinal()) {
            case 0:
                rawArrowIcon = R.drawable.anglearrow_rising;
                break;
            case 1:
                rawArrowIcon = R.drawable.anglearrow_falling;
                break;
            case 2:
                rawArrowIcon = R.drawable.anglearrow_no_change;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.arrowIcon = new ObservableInt(rawArrowIcon);

        String descriptionText;
        Difference diff = scoreOverTime.diff;
        switch (diff.comparison.ordinal()) {
            case 0:
                // The increase and decrease sentences carry diff.score as their argument, while
                // the no-change sentence takes none.
                descriptionText = stringResResolver.getString(R.string.overview_engagement_score_over_time_increase, diff.score);
                break;
            case 1:
                descriptionText = stringResResolver.getString(R.string.overview_engagement_score_over_time_decrease, diff.score);
                break;
            case 2:
                descriptionText = stringResResolver.getString(R.string.overview_engagement_score_over_time_no_change);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The pattern gives a two-digit day and the full month name in the device's default
        // locale, with no year.
        String dateText = new SimpleDateFormat("dd MMMM", Locale.getDefault())
                .format(scoreOverTime.time);
        String date = stringResResolver.getString(R.string.overview_engagement_score_over_time_date, dateText);
        // A single space separates the change sentence from the date sentence.
        String res = descriptionText + " " + date;

        this.description = new ObservableField<>(res);
    }
}
