/*
 * Converts domain engagement objects into their display counterparts. toEngagementDriver is the
 * entry point: it copies the plain fields and routes each nested part through a helper, leaving
 * null parts as null. Enum-valued fields are mapped by their source constant's ordinal position,
 * so reordering a source enum silently changes the mapping. An ordinal outside the handled
 * positions throws NoWhenBranchMatchedException.
 */
package app.engagement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementMapperKt {
    /**
     * Maps by position: 0 PRIORITY, 1 SUGGESTED_PRIORITY, 2 STRENGTH, 3 OTHER. Any other ordinal
     * throws NoWhenBranchMatchedException, and a null source throws NullPointerException at ordinal().
     */
    public static final DriverCategory toClassification(ClassificationSource classificationSource) {
        int ordinal = classificationSource.ordinal();
        if (ordinal == 0) {
            return DriverCategory.PRIORITY;
        }
        if (ordinal == 1) {
            return DriverCategory.SUGGESTED_PRIORITY;
        }
        if (ordinal == 2) {
            return DriverCategory.STRENGTH;
        }
        if (ordinal == 3) {
            return DriverCategory.OTHER;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Keeps the score string unchanged and maps the comparison by position: 0 becomes ABOVE, 1
     * BELOW, 2 AT. Any other ordinal throws. It is used for both benchmark differences and
     * score-over-time trends.
     */
    public static final Difference toPlacement(DifferenceDomain differenceDomain) {
        String value = differenceDomain.score;
        int ordinal = differenceDomain.comparison.ordinal();
        if (ordinal == 0) {
            return new Difference(value, Comparison.ABOVE);
        }
        if (ordinal == 1) {
            return new Difference(value, Comparison.BELOW);
        }
        if (ordinal == 2) {
            return new Difference(value, Comparison.AT);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds an EngagementDriver from a domain driver. Each nested value is converted only when
     * present, and otherwise becomes null. The string fields, setByEmployee and stories are passed
     * through unchanged.
     */
    public static final EngagementDriver toEngagementDriver(EngagementDriverDomain engagementDriverDomain) {
        // A null argument throws before any field is read.
        Intrinsics.checkNotNullParameter(engagementDriverDomain, "<this>");
        String id = engagementDriverDomain.id;
        String driverName = engagementDriverDomain.driverName;
        String subdriverName = engagementDriverDomain.subdriverName;
        String categoryId = engagementDriverDomain.categoryId;
        String legacyDriver = engagementDriverDomain.legacyDriver;
        String legacySubdriver = engagementDriverDomain.legacySubdriver;
        ScoreDomain score = engagementDriverDomain.score;
        // Converts the score through toScoreDomain, which returns a Score.
        Score scoreDomain = score == null ? null : toScoreDomain(score);
        NpsValuesDomain npsValues = engagementDriverDomain.npsValues;
        NpsValues npsValues2 = npsValues == null ? null : EngagementMapperKt.toNpsValues(npsValues);
        ScoreOverTimeDomain scoreOverTime = engagementDriverDomain.scoreOverTime;
        ScoreOverTime scoreOverTime2 = scoreOverTime == null ? null : EngagementMapperKt.toScoreOverTime(scoreOverTime);
        ParticipationDomain participation = engagementDriverDomain.participation;
        Participation.ParticipationDriver participationDriver = null;
        // Participation is kept only when both the object and its ratio are present. A
        // participation with accuracy set but ratio null is dropped entirely, so the driver gets
        // null participation.
        if (!(participation == null || participation.ratio == null)) {
            DomainAccuracy accuracy = participation.accuracy;
            // A missing accuracy gives a ParticipationDriver with null importance rather than
            // dropping participation.
            Accuracy importance = accuracy == null ? null : EngagementMapperKt.toImportance(accuracy);
            ParticipationRatioDomain participationRatioDomain = participation.ratio;
            participationDriver = new Participation.ParticipationDriver(new ParticipationRatio(participationRatioDomain.amount, participationRatioDomain.total), importance);
        }
        List<EngagementSubdriverDomain> subdrivers = engagementDriverDomain.subdrivers;
        List<EngagementSubdriver> list = null;
        if (subdrivers != null) {
            // Pre-sizes the list to the source size, since collectionSizeOrDefault returns a
            // Collection's size and falls back to 10 only for other iterables.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subdrivers, 10));
            for (EngagementSubdriverDomain subdriver : subdrivers) {
                // Subdrivers are converted one by one in source order, so the result keeps the
                // same order and length.
                list.add(toSubdriver(subdriver));
            }
        }
        // Note the EngagementDriver argument order: categoryId precedes subdriverName here, the
        // reverse of the domain constructor. Classification is converted through toClassification.
        return new EngagementDriver(id, driverName, categoryId, subdriverName, legacyDriver, legacySubdriver, EngagementMapperKt.toClassification(engagementDriverDomain.classification), engagementDriverDomain.setByEmployee, engagementDriverDomain.stories, scoreDomain, npsValues2, scoreOverTime2, participationDriver, list);
    }

    /**
     * Copies the subdriver's strings unchanged and converts its score only when present.
     */
    public static final EngagementSubdriver toSubdriver(EngagementSubdriverDomain engagementSubdriverDomain) {
        ScoreDomain score = engagementSubdriverDomain.score;
        return new EngagementSubdriver(engagementSubdriverDomain.categoryId, engagementSubdriverDomain.legacyDriver, engagementSubdriverDomain.legacySubdriver, engagementSubdriverDomain.subdriverName, score == null ? null : toScoreDomain(score));
    }

    /**
     * Copies the count and percentage into an NpsValue without change.
     */
    public static final NpsValue toNpsRange(NpsValueDomain npsValueDomain) {
        return new NpsValue(npsValueDomain.count, npsValueDomain.percentage);
    }

    /**
     * Passes the overall value, then promoters, detractors and passives, in the order NpsValues
     * expects. All three groups are converted through toNpsRange.
     */
    public static final NpsValues toNpsValues(NpsValuesDomain npsValuesDomain) {
        return new NpsValues(npsValuesDomain.value, toNpsRange(npsValuesDomain.promoters), toNpsRange(npsValuesDomain.detractors), toNpsRange(npsValuesDomain.passives));
    }

    /**
     * Maps by position: 0 becomes HIGH, 1 MEDIUM, 2 LOW. Any other ordinal throws.
     */
    public static final Accuracy toImportance(DomainAccuracy domainAccuracy) {
        int ordinal = domainAccuracy.ordinal();
        if (ordinal == 0) {
            return Accuracy.HIGH;
        }
        if (ordinal == 1) {
            return Accuracy.MEDIUM;
        }
        if (ordinal == 2) {
            return Accuracy.LOW;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Always builds the main ScoreValue. The benchmark is built only when present, and within it
     * the percentile is built only when present, so each optional layer becomes null
     * independently.
     */
    public static final Score toScoreDomain(ScoreDomain scoreDomain) {
        BenchmarkType benchmarkType;
        ScoreValueDomain scoreValueDomain = scoreDomain.value;
        ScoreValue scoreValue = new ScoreValue(scoreValueDomain.score, scoreValueDomain.fraction);
        BenchmarkDomain benchmarkDomain = scoreDomain.benchmark;
        Percentile percentile = null;
        Benchmark benchmark = null;
        if (benchmarkDomain != null) {
            ScoreValueDomain scoreValueDomain2 = benchmarkDomain.value;
            ScoreValue scoreValue2 = new ScoreValue(scoreValueDomain2.score, scoreValueDomain2.fraction);
            // The benchmark's difference goes through the same positional mapping as
            // score-over-time trends.
            Difference placement = toPlacement(benchmarkDomain.diff);
            PercentileDomain percentileDomain = benchmarkDomain.percentile;
            if (percentileDomain != null) {
                PercentileType percentileType;
                // PercentileDomainType declares TOP, MIDDLE, BOTTOM in that order, so each maps to
                // the same-named PercentileType. The throw is reached only if the source enum
                // gains constants.
                int percentileOrdinal = percentileDomain.type.ordinal();
                if (percentileOrdinal == 0) {
                    percentileType = PercentileType.TOP;
                } else if (percentileOrdinal == 1) {
                    percentileType = PercentileType.MIDDLE;
                } else if (percentileOrdinal == 2) {
                    percentileType = PercentileType.BOTTOM;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                percentile = new Percentile(percentileType, percentileDomain.value);
            }
            // Maps the benchmark type by position: 0 becomes TrueBenchmark and 1 becomes Other.
            // Any other ordinal throws before the Benchmark is created.
            int typeOrdinal = benchmarkDomain.type.ordinal();
            if (typeOrdinal == 0) {
                benchmarkType = BenchmarkType.TrueBenchmark;
            } else if (typeOrdinal == 1) {
                benchmarkType = BenchmarkType.Other;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            benchmark = new Benchmark(scoreValue2, placement, percentile, benchmarkType, benchmarkDomain.info);
        }
        return new Score(scoreValue, benchmark);
    }

    /**
     * Converts the trend's difference through toPlacement and copies the time value unchanged.
     */
    public static final ScoreOverTime toScoreOverTime(ScoreOverTimeDomain scoreOverTimeDomain) {
        return new ScoreOverTime(toPlacement(scoreOverTimeDomain.diff), scoreOverTimeDomain.time);
    }
}
