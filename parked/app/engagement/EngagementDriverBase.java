package app.engagement;

import ue.f_2;

public abstract class EngagementDriverBase {
    /**
     * The marker argument is ignored, and EngagementDriver passes null.
     */
    public EngagementDriverBase(f_2 defaultConstructorMarker) {
    }

    public abstract NpsValues getNpsValues();

    public abstract Participation getParticipation();

    public abstract Score getScore();

    public abstract ScoreOverTime getScoreOverTime();
}
