/*
 * Holds one overview of score, NPS values, score history, participation and subdrivers under a
 * required id. It exposes the first four through getters inherited from EngagementDriverBase, so
 * callers can treat it like other driver entries. Every field except id may be null. equals,
 * hashCode and toString all cover the same six fields in declaration order.
 */
package app.engagement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementOverview extends EngagementDriverBase {
  public final String id;
  public final Score score;
  public final NpsValues npsValues;
  public final ScoreOverTime scoreOverTime;
  public final Participation.ParticipationOverview participation;
  public final List<EngagementSubdriver> subdrivers;

  public EngagementOverview(String id, Score score, NpsValues npsValues, ScoreOverTime scoreOverTime, Participation.ParticipationOverview participationOverview, List<EngagementSubdriver> subdrivers) {
    // The base constructor receives null; the overridden getters below answer from this class's
    // own fields.
    super(null);
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.score = score;
    this.npsValues = npsValues;
    this.scoreOverTime = scoreOverTime;
    this.participation = participationOverview;
    this.subdrivers = subdrivers;
  }

  @Override  // app.engagement.EngagementDriverBase
  public NpsValues getNpsValues() {
    return this.npsValues;
  }

  @Override  // app.engagement.EngagementDriverBase
  public Participation getParticipation() {
    return this.participation;
  }

  @Override  // app.engagement.EngagementDriverBase
  public Score getScore() {
    return this.score;
  }

  @Override  // app.engagement.EngagementDriverBase
  public ScoreOverTime getScoreOverTime() {
    return this.scoreOverTime;
  }

  /**
   * May be null, not just empty.
   */
  public List<EngagementSubdriver> getSubdrivers() {
    return this.subdrivers;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EngagementOverview)) {
      return false;
    }
    EngagementOverview that = (EngagementOverview)other;
    // Fields compare in declaration order and the first mismatch returns false;
    // Intrinsics.areEqual treats two nulls as equal.
    if (!Intrinsics.areEqual(this.id, that.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.score, that.score)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.npsValues, that.npsValues)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.scoreOverTime, that.scoreOverTime)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.participation, that.participation)) {
      return false;
    }
    return Intrinsics.areEqual(this.subdrivers, that.subdrivers);
  }

  @Override
  public int hashCode() {
    int idHash = this.id.hashCode();
    Score score = this.score;
    // Starting at 0 means a null subdriver list adds nothing.
    int result = 0;
    int scoreHash = score == null ? 0 : score.hashCode();
    NpsValues npsValues = this.npsValues;
    int npsHash = npsValues == null ? 0 : npsValues.hashCode();
    ScoreOverTime scoreOverTime = this.scoreOverTime;
    int scoreOverTimeHash = scoreOverTime == null ? 0 : scoreOverTime.hashCode();
    Participation.ParticipationOverview participationOverview = this.participation;
    int participationHash = participationOverview == null ? 0 : participationOverview.hashCode();
    List<EngagementSubdriver> list = this.subdrivers;
    if(list != null) {
      result = list.hashCode();
    }
    // Folds the hashes as id*31^5 + score*31^4 + nps*31^3 + history*31^2 + participation*31 +
    // subdrivers, with null fields as 0; only an id with hash 1 gives 31^5 = 28629151.
    return result + (participationHash + (scoreOverTimeHash + (npsHash + (scoreHash + idHash * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, and null fields print as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("EngagementOverview(id=");
    builder.append(this.id);
    builder.append(", score=");
    builder.append(this.score);
    builder.append(", npsValues=");
    builder.append(this.npsValues);
    builder.append(", scoreOverTime=");
    builder.append(this.scoreOverTime);
    builder.append(", participation=");
    builder.append(this.participation);
    builder.append(", subdrivers=");
    builder.append(this.subdrivers);
    builder.append(')');
    return builder.toString();
  }
}
