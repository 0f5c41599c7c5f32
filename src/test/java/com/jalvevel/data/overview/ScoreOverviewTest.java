/*
 * Calls ScoreOverviewKt's top-level builders directly with hand-built server data and checks the
 * strings, fractions and enums they produce. For buildBenchmarkedScore and buildChangeSummary, the
 * boolean picks mean scoring (true) or NPS scoring (false); for buildNpsSummary it decides whether
 * the NPS value is filled in. A builder returns null when its input lacks what it needs, such as
 * NPS-only data asked for as a mean, a previous period without scores, or an NPS split with no
 * answers. One previous-round timestamp is shared by the tests and comes back unchanged in the
 * change summary.
 */
package com.jalvevel.data.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.engagement.BenchmarkDomainType;
import app.engagement.DomainAccuracy;
import app.engagement.DomainComparison;
import app.engagement.NpsValuesDomain;
import app.engagement.ParticipationDomain;
import app.engagement.PercentileDomainType;
import app.engagement.ScoreDomain;
import app.engagement.ScoreOverTimeDomain;
import app.engagement.overview.PreviousPeriod;
import app.format.Timestamp;
import engagement.PreviousScores;

import org.junit.Test;

/** The server's scores turned into what the overview shows: score, benchmark, change, NPS split, participation. */
public class ScoreOverviewTest {

    private final Timestamp previousRound = new Timestamp(1706788800000L);

    @Test
    public void meanScoresAreComparedAtOneDecimalWithTheBenchmarkAndThePreviousRound() {
        // The last argument, 142, is the answer count that the participation summary shows.
        CategoryScoresData scores = new CategoryScoresData(7.26, null, new BenchmarkData(7.04, null, true, 90, new Info("Industry")), null, null, 142);
        ScoreDomain score = ScoreOverviewKt.buildBenchmarkedScore(scores, true);
        // 7.26 rounds to "7.3", while the fraction is the unrounded mean over 10, 0.726.
        assertEquals("7.3", score.value.score);
        assertEquals(0.726, score.value.fraction, 1e-9);
        assertEquals("7.0", score.benchmark.value.score);
        // The raw difference, 7.26 - 7.04 = 0.22, would show as "0.2". "0.3" comes from comparing
        // the rounded values 7.3 and 7.0.
        assertEquals("0.3", score.benchmark.diff.score);
        assertEquals(DomainComparison.ABOVE, score.benchmark.diff.comparison);
        assertEquals(PercentileDomainType.TOP, score.benchmark.percentile.type);
        // A benchmark percentile of 90 becomes TOP with "10%", which is 100 - 90.
        assertEquals("10%", score.benchmark.percentile.value);
        assertEquals(BenchmarkDomainType.TrueBenchmark, score.benchmark.type);
        assertEquals("Industry", score.benchmark.info);

        ScoreOverTimeDomain change = ScoreOverviewKt.buildChangeSummary(new PreviousPeriod(new PreviousScores(7.34, null, previousRound)), scores, true);
        // 7.26 and 7.34 both round to 7.3, so the diff is "0.0" and AT even though the raw means
        // differ by 0.08.
        assertEquals("0.0", change.diff.score);
        assertEquals(DomainComparison.AT, change.diff.comparison);
        assertEquals(previousRound, change.time);
        assertNull(ScoreOverviewKt.buildChangeSummary(new PreviousPeriod(null), scores, true));
    }

    @Test
    public void npsScoresAreWholeNumbersOnAScaleFromMinus100To100() {
        CategoryScoresData scores = new CategoryScoresData(null, new NPSData(50, 30, 20, 30.5, null), null, null, null, null);
        ScoreDomain score = ScoreOverviewKt.buildBenchmarkedScore(scores, false);
        // 30.5 shows as "31". The fraction maps the -100 to 100 range onto 0 to 1: (30.5 + 100) /
        // 200 = 0.6525.
        assertEquals("31", score.value.score);
        assertEquals(0.6525, score.value.fraction, 1e-9);
        ScoreOverTimeDomain change = ScoreOverviewKt.buildChangeSummary(
                new PreviousPeriod(new PreviousScores(null, new NPSData(40, 30, 30, 28.2, null), previousRound)), scores, false);
        // Rounded, 31 against 28 gives "3" and ABOVE; the raw difference, 2.3, would have shown as
        // "2".
        assertEquals("3", change.diff.score);
        assertEquals(DomainComparison.ABOVE, change.diff.comparison);
        // With only NPS data present, asking for a mean score gives null.
        assertNull(ScoreOverviewKt.buildBenchmarkedScore(scores, true));
    }

    @Test
    public void theNpsSplitAddsUpTo100AndShowsTheScoreOnlyBesideAMeanScore() {
        NpsValuesDomain thirds = ScoreOverviewKt.buildNpsSummary(new NPSData(1, 1, 1, 0.0, null), true);
        // One answer of each kind is 33.33% apiece. Here promoters take the leftover point, so the
        // shares are 34, 33 and 33 and add up to 100.
        assertEquals(34, thirds.promoters.percentage);
        assertEquals(33, thirds.passives.percentage);
        assertEquals(33, thirds.detractors.percentage);
        assertEquals(1, thirds.promoters.count);
        assertEquals("0", thirds.value);
        // With false, value stays null even though the NPS score, 25.0, is present.
        assertNull(ScoreOverviewKt.buildNpsSummary(new NPSData(45, 35, 20, 25.0, null), false).value);
        // With zero answers there is no split to show, so the whole summary is null.
        assertNull(ScoreOverviewKt.buildNpsSummary(new NPSData(0, 0, 0, 0.0, null), true));
    }

    @Test
    public void participationShowsTheRateTheAnswersOfTheInvitedAndTheAccuracy() {
        CategoryScoresData scores = new CategoryScoresData(7.8, null, null, new ConfidenceData("high"), null, 142);
        ParticipationDomain participation = ScoreOverviewKt.buildParticipationSummary(new CategoryScoreParticipationData(86.4, 165), scores);
        // 86.4 shows as "86%", while percentage keeps the unrounded value.
        assertEquals("86%", participation.participation);
        assertEquals(86.4, participation.percentage, 1e-9);
        assertEquals(DomainAccuracy.HIGH, participation.accuracy);
        // The answer count comes from the category scores (142) and the invited total from the
        // participation data (165).
        assertEquals("142", participation.ratio.amount);
        assertEquals("165", participation.ratio.total);
        // Without category scores only the ratio is missing; the summary itself is still built.
        assertNull(ScoreOverviewKt.buildParticipationSummary(new CategoryScoreParticipationData(86.4, 165), null).ratio);
    }
}
