/*
 * Carries the domain-layer form of an engagement overview: a required id plus nullable score, NPS
 * values, score history, participation and subdriver list. It mirrors EngagementOverview field for
 * field but has no base class. Its equals, hashCode and toString all walk the six fields in the
 * same order.
 */
package app.engagement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementOverviewDomain {
  /**
   * The only field that may not be null.
   */
  public final String id;
  public final ScoreDomain score;
  public final NpsValuesDomain npsValues;
  public final ScoreOverTimeDomain scoreOverTime;
  public final ParticipationDomain participation;
  public final List<EngagementSubdriverDomain> subdrivers;

  public EngagementOverviewDomain(String id, ScoreDomain scoreDomain, NpsValuesDomain npsValuesDomain, ScoreOverTimeDomain scoreOverTimeDomain, ParticipationDomain participationDomain, List<EngagementSubdriverDomain> subdrivers) {
    // Only id is checked; the other five arguments may be null.
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.score = scoreDomain;
    this.npsValues = npsValuesDomain;
    this.scoreOverTime = scoreOverTimeDomain;
    this.participation = participationDomain;
    this.subdrivers = subdrivers;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EngagementOverviewDomain)) {
      return false;
    }
    EngagementOverviewDomain that = (EngagementOverviewDomain)other;
    // Compares in declaration order and stops at the first difference; two nulls count as equal.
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
    ScoreDomain scoreDomain = this.score;
    // Stays 0 when the subdriver list is null.
    int result = 0;
    int scoreHash = scoreDomain == null ? 0 : scoreDomain.hashCode();
    NpsValuesDomain npsValuesDomain = this.npsValues;
    int npsHash = npsValuesDomain == null ? 0 : npsValuesDomain.hashCode();
    ScoreOverTimeDomain scoreOverTimeDomain = this.scoreOverTime;
    int scoreOverTimeHash = scoreOverTimeDomain == null ? 0 : scoreOverTimeDomain.hashCode();
    ParticipationDomain participationDomain = this.participation;
    int participationHash = participationDomain == null ? 0 : participationDomain.hashCode();
    List<EngagementSubdriverDomain> list = this.subdrivers;
    if(list != null) {
      result = list.hashCode();
    }
    // Same fold as EngagementOverview: id*31^5 + score*31^4 + nps*31^3 + history*31^2 +
    // participation*31 + subdrivers. An id hash of 2 and a score hash of 1, with the rest null,
    // give 2*28629151 + 923521 = 58181823.
    return result + (participationHash + (scoreOverTimeHash + (npsHash + (scoreHash + idHash * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and the subdriver list prints through its own toString.
    StringBuilder builder = new StringBuilder();
    builder.append("EngagementOverviewDomain(id=");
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
