package app.engagement.overview;

import engagement.PreviousScores;

/**
 * The scores of the previous survey round, or null when there was none.
 */
public final class PreviousPeriod {
    public final PreviousScores scores;

    public PreviousPeriod(PreviousScores scores) {
        this.scores = scores;
    }
}
