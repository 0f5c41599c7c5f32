package engagement;

import app.format.Timestamp;
import com.jalvevel.data.overview.NPSData;

/**
 * The previous round's mean and NPS, and when that round was.
 */
public final class PreviousScores {
    public final Double mean;
    public final NPSData nps;
    public final Timestamp timestamp;

    public PreviousScores(Double mean, NPSData nps, Timestamp timestamp) {
        this.mean = mean;
        this.nps = nps;
        this.timestamp = timestamp;
    }
}
