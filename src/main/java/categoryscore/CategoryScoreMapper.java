/*
 * Builds a PreviousPeriod from the previous entry of a CategoryScoreChanges, copying its mean and
 * NPS and parsing its ISO time. When there is no previous entry, the period wraps null scores
 * instead.
 */
package categoryscore;

import app.format.DateParser;

import com.jalvevel.network.engagement.CategoryScoreChange;
import com.jalvevel.network.engagement.CategoryScoreChanges;

import app.engagement.overview.PreviousPeriod;
import engagement.PreviousScores;

/**
 * Maps category score changes to the scores of the previous period.
 */
public final class CategoryScoreMapper {

    public static final PreviousPeriod toSummary(CategoryScoreChanges categoryScoreChanges) {
        CategoryScoreChange previous = categoryScoreChanges.getPrevious();
        PreviousScores scores;
        if (previous != null) {
            String time;
            // A null time becomes a null date rather than being passed to the parser.
            scores = new PreviousScores(previous.getMean(), previous.getNps(), (time = previous.getTime()) != null ? DateParser.parseIsoDate(time) : null);
        } else {
            scores = null;
        }
        return new PreviousPeriod(scores);
    }

}
