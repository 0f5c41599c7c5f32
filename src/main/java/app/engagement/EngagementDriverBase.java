/*
 * Declares the four score-related accessors that concrete drivers such as EngagementDriver
 * implement. Its constructor accepts a marker argument and ignores it.
 */
package app.engagement;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EngagementDriverBase {
    public EngagementDriverBase(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public abstract NpsValues getNpsValues();

    public abstract Participation getParticipation();

    public abstract Score getScore();

    public abstract ScoreOverTime getScoreOverTime();
}
