/*
 * Builds the ordered sub-cards for one engagement driver card: always a score card first, then an
 * NPS card when NPS values exist, then one participation card chosen by participation subtype.
 * Every instance shares one item id, the class's simple name, so diffing tells cards apart through
 * isSameItem, which compares the driver data.
 */
package overview.drivers;

import androidx.databinding.ObservableArrayList;

import java.util.Objects;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.engagement.EngagementDriverBase;
import app.engagement.NpsValues;
import app.engagement.Participation;
import app.engagement.ScoreOverTime;
import app.overview.participation.ParticipationRatioItem;
import kotlin.NoWhenBranchMatchedException;
import overview.engagement.EngagementScoreViewModel;
import overview.engagement.NpsViewModel;
import overview.engagement.ParticipationDetailViewModel;
import overview.engagement.ScoreOverTimeViewModel;

public final class DriverCardViewModel implements DiffableItem {
    public final EngagementDriverBase data;
    public final StringResolver resolver;
    public final String itemId;

    public final ObservableArrayList<ListItem> items;

    public DriverCardViewModel(EngagementDriverBase data, StringResolver stringResResolver) {
        this.data = data;
        this.resolver = stringResResolver;
        itemId = DriverCardViewModel.class.getSimpleName();

        items = new ObservableArrayList<>();
        ScoreOverTime scoreOverTime;
        // The score-over-time view model is built only when the data has a score-over-time value;
        // otherwise null is handed to the score card.
        items.add(new EngagementScoreViewModel(
                data.getScore(),
                data.getNpsValues(),
                ((scoreOverTime = data.getScoreOverTime()) == null) ? null : new ScoreOverTimeViewModel(scoreOverTime, stringResResolver),
                stringResResolver
        ));

        NpsValues npsValues = data.getNpsValues();
        if (npsValues != null) {
            items.add(new NpsViewModel(
                    npsValues,
                    stringResResolver
            ));
        }

        final Participation part = data.getParticipation();
        if (part != null) {
            Object model;

            // An overview participation yields a detail card and a driver participation yields a
            // ratio item. Any other subtype throws NoWhenBranchMatchedException, so a new subtype
            // needs its own branch here.
            if (part instanceof Participation.ParticipationOverview) {
                model = new ParticipationDetailViewModel(
                        (Participation.ParticipationOverview) part,
                        stringResResolver
                );
            } else if (part instanceof Participation.ParticipationDriver) {
                model = new ParticipationRatioItem(
                        (Participation.ParticipationDriver) part,
                        stringResResolver
                );
            } else {
                throw new NoWhenBranchMatchedException();
            }

            ((ObservableArrayList) items).add(model);
        }
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        // An argument that is not a DriverCardViewModel contributes null as its data, and the
        // result is Objects.equals on the two data values.
        DriverCardViewModel that = (other instanceof DriverCardViewModel) ? (DriverCardViewModel) other : null;
        return Objects.equals(this.data, (that != null) ? that.data : null);
    }
}
