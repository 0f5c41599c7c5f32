/*
 * Turns engagement score data into display values: formatted scores with a 0..1 position,
 * benchmark and previous-period differences with a direction, NPS group percentages, participation
 * labels and subdriver lists. Where a method takes an isNPS flag, true means the mean, handled to
 * one decimal on a 0..10 scale, and false means the NPS score, handled in whole numbers on
 * -100..100. Differences subtract values already rounded by roundTo. Strings come from
 * formatNumber, mostly through the default-argument helper that rounds half to even.
 * buildSubdriverList calls buildBenchmarkedScore for each entry, which calls
 * createBenchmarkComparison and buildScoreValue. The methods are static and share no state; the
 * benchmark, score and change builders return null when their main value is missing.
 */
package com.jalvevel.data.overview;

import app.engagement.BenchmarkDomain;
import app.engagement.BenchmarkDomainType;
import app.engagement.DifferenceDomain;
import app.engagement.DomainAccuracy;
import app.engagement.DomainComparison;
import app.engagement.EngagementSubdriverDomain;
import app.engagement.NpsValueDomain;
import app.engagement.NpsValuesDomain;
import app.engagement.ParticipationDomain;
import app.engagement.ParticipationRatioDomain;
import app.engagement.PercentileDomain;
import app.engagement.PercentileDomainType;
import app.engagement.ScoreDomain;
import app.engagement.ScoreOverTimeDomain;
import app.engagement.ScoreValueDomain;

import app.format.LocaleFormatSymbols;
import app.format.LocaleSpec;
import app.format.RoundingStrategy;
import app.format.Timestamp;

import filters.CategoryData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import scoring.GroupCount;
import app.engagement.overview.PreviousPeriod;
import engagement.PreviousScores;
import subdriver.SubdriverEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreOverviewKt {
   // rounds to steps of 1 / multiplier, clamping to the int range like roundToInt
   public static final double roundTo(double $this$roundTo, int multiplier) {
      double scale = (double)multiplier;
      // Math.nextUp moves the input up by one ulp before scaling, and Math.round sends halves
      // toward positive infinity; e.g. roundTo(7.25, 10) scales about 72.50000000000001 to 73 and
      // returns 7.3, while roundTo(-0.25, 10) scales about -2.4999 to -2 and returns -0.2.
      double scaled = Math.nextUp($this$roundTo) * scale;
      // A NaN input, or an infinite input with a zero multiplier, fails here instead of being
      // clamped.
      if (Double.isNaN(scaled)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }

      // Infinities and out-of-range products are clamped before the int cast, so roundTo(1e10, 10)
      // returns Integer.MAX_VALUE / 10.0 rather than 1e10.
      int rounded = scaled > Integer.MAX_VALUE ? Integer.MAX_VALUE : (scaled < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int)Math.round(scaled));
      return (double)rounded / scale;
   }

   /**
    * Formats with exactly decimals fraction digits and at least one integer digit, e.g.
    * formatNumber(0.5, 2, null) gives "0.50"; with a null strategy DecimalFormat keeps its default
    * HALF_EVEN.
    */
   public static final String formatNumber(double number, int decimals, RoundingStrategy strategy) {
      // The "#.#" pattern only seeds the format; the setters below replace its digit limits.
      DecimalFormat decimalFormat = new DecimalFormat("#.#", new LocaleFormatSymbols(LocaleSpec.UsSpec.INSTANCE));
      decimalFormat.setMinimumIntegerDigits(1);
      decimalFormat.setMinimumFractionDigits(decimals);
      decimalFormat.setMaximumFractionDigits(decimals);
      if (strategy != null) {
         RoundingMode mode;
         // strategies map to the JDK modes by declaration order
         switch(strategy.ordinal()) {
         case 0:
            mode = RoundingMode.CEILING;
            break;
         case 1:
            mode = RoundingMode.DOWN;
            break;
         case 2:
            mode = RoundingMode.FLOOR;
            break;
         case 3:
            mode = RoundingMode.HALF_DOWN;
            break;
         case 4:
            mode = RoundingMode.HALF_EVEN;
            break;
         case 5:
            mode = RoundingMode.HALF_UP;
            break;
         case 6:
            // With UNNECESSARY, DecimalFormat throws ArithmeticException when the value needs
            // rounding to fit decimals.
            mode = RoundingMode.UNNECESSARY;
            break;
         case 7:
            mode = RoundingMode.UP;
            break;
         // An ordinal past 7 has no mode and throws here, so adding a strategy constant needs a
         // matching case.
         default:
            throw new NoWhenBranchMatchedException();
         }

         decimalFormat.setRoundingMode(mode);
      }

      String formatted = decimalFormat.format(number);
      Intrinsics.checkNotNullExpressionValue(formatted, "decimalFormat.format(number)");
      return formatted;
   }

   /**
    * Ignores strategy and mask and formats with the default HALF_EVEN, so 2.5 at zero decimals
    * gives "2" and 3.5 gives "4"; every formatting call in this class except those in
    * buildScoreValue goes through here.
    */
   public static String formatNumberDefault$splitDecimals(double number, int decimals, RoundingStrategy strategy, int mask) {
      return formatNumber(number, decimals, null);
   }

   /**
    * With isNPS true, compares currentValue against the benchmark mean to one decimal; otherwise
    * it compares against the benchmark's NPS score in whole numbers. Returns null when that
    * benchmark value is absent.
    */
   public static final BenchmarkDomain createBenchmarkComparison(BenchmarkData $this$createBenchmarkComparison, double currentValue, boolean isNPS) {
      BenchmarkDomainType trueBenchmark = BenchmarkDomainType.TrueBenchmark;
      BenchmarkDomainType other = BenchmarkDomainType.Other;
      if (isNPS) {
         Double mean = $this$createBenchmarkComparison.getMean();
         if (mean == null) {
            return null;
         } else {
            double benchmarkValue = (Double)mean;
            // Both sides are rounded to one decimal before subtracting, so equal rounded values
            // give exactly 0.0 and AT; e.g. 7.26 against 7.14 becomes 7.3 - 7.1, shown as "0.2"
            // ABOVE.
            double difference = roundTo(currentValue, 10) - roundTo(benchmarkValue, 10);
            PercentileDomain percentile;
            BenchmarkDomainType type;
            if ($this$createBenchmarkComparison.getTrueBenchmark()) {
               type = trueBenchmark;
            } else {
               type = other;
            }

            // A missing percentile leaves only the percentile slot null; the comparison is still
            // returned.
            Integer rawPercentile = $this$createBenchmarkComparison.getPercentile();
            if (rawPercentile != null) {
               percentile = percentileLabel((int)rawPercentile);
            } else {
               percentile = null;
            }

            // The difference string holds only the magnitude; its sign is carried by the trend.
            return new BenchmarkDomain(
               buildScoreValue(benchmarkValue, isNPS),
               new DifferenceDomain(formatNumberDefault$splitDecimals(Math.abs(difference), 1, null, 2), trendOf(difference)),
               percentile,
               type,
               $this$createBenchmarkComparison.getInfo().getName()
            );
         }
      } else {
         // Here the benchmark's NPS block supplies the value, and a null block or a null score
         // returns null.
         NPSData benchmarkNps = $this$createBenchmarkComparison.getNps();
         Double benchmarkValue;
         if (benchmarkNps == null) {
            benchmarkValue = null;
         } else {
            benchmarkValue = benchmarkNps.getScore();
         }

         if (benchmarkValue == null) {
            return null;
         } else {
            double npsBenchmarkValue = (Double)benchmarkValue;
            // Whole-number rounding first, e.g. current 12.4 against benchmark 15.6 becomes 12 -
            // 16, shown as "4" BELOW.
            double roundedCurrent = roundTo(currentValue, 1);
            double roundedBenchmark = roundTo(npsBenchmarkValue, 1);
            PercentileDomain percentile;
            BenchmarkDomainType type;
            if ($this$createBenchmarkComparison.getTrueBenchmark()) {
               type = trueBenchmark;
            } else {
               type = other;
            }

            // getNps() was found non-null above, and the percentile here comes from the NPS block,
            // not from the benchmark's own getPercentile.
            Integer rawPercentile = $this$createBenchmarkComparison.getNps().getPercentile();
            if (rawPercentile != null) {
               percentile = percentileLabel((int)rawPercentile);
            } else {
               percentile = null;
            }

            return new BenchmarkDomain(
               buildScoreValue(npsBenchmarkValue, isNPS),
               new DifferenceDomain(formatNumberDefault$splitDecimals(Math.abs(roundedCurrent - roundedBenchmark), 0, null, 2), trendOf(roundedCurrent - roundedBenchmark)),
               percentile,
               type,
               $this$createBenchmarkComparison.getInfo().getName()
            );
         }
      }
   }

   /**
    * Any value not strictly above or below zero, including -0.0 and NaN, maps to AT.
    */
   public static final DomainComparison trendOf(double $this$trendOf) {
      return $this$trendOf > (double)0 ? DomainComparison.ABOVE : ($this$trendOf < (double)0 ? DomainComparison.BELOW : DomainComparison.AT);
   }

   /**
    * Converts the three group counts into whole percentages by truncating each share and handing
    * the lost points to the largest fractions. It adds the NPS score as a whole-number string when
    * useMean is true, and returns null when all counts are zero.
    */
   public static final NpsValuesDomain buildNpsSummary(NPSData nps, boolean useMean) {
      NpsGroup detractorsGroup = NpsGroup.DETRACTORS;
      NpsGroup passivesGroup = NpsGroup.PASSIVES;
      NpsGroup promotersGroup = NpsGroup.PROMOTERS;
      GroupCount[] counts = new GroupCount[3];
      counts[0] = new GroupCount(promotersGroup, nps.getPromoters());
      counts[1] = new GroupCount(passivesGroup, nps.getPassives());
      counts[2] = new GroupCount(detractorsGroup, nps.getDetractors());
      Iterable groups = kotlin.collections.CollectionsKt.listOf(counts);

      int totalSize = 0;
      for (GroupCount groupCount : (Iterable<GroupCount>)groups) {
         totalSize += groupCount.count;
      }

      float total = (float)totalSize;
      String score = null;
      // Zero counts would divide by zero below, so they return null first.
      if (total == 0.0F) {
         return null;
      }

      // whole percentage of each group and its fraction cut to four places
      ArrayList shares = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
      for (GroupCount groupCount : (Iterable<GroupCount>)groups) {
         NpsGroup group = groupCount.group;
         // Float arithmetic: one count out of three gives 33.333332, whole part 33 and fraction
         // 0.3333.
         float percent = (float)groupCount.count / total * 100.0F;
         Integer whole = (int)percent;
         float factor = (float)Math.pow(10.0F, 4);
         // Flooring to four places makes fractions that differ only past the fourth place compare
         // equal, leaving the weight to decide; e.g. 0.333332 becomes 0.3333.
         Float fraction = (float)Math.floor((percent - (float)Math.floor(percent)) * factor) / factor;
         Pair share = new Pair<>(whole, fraction);
         shares.add(new Pair(group, share));
      }

      // ordered by fraction, then by group weight
      kotlin.jvm.functions.Function1[] selectors = {ValueSelector.INSTANCE, WeightSelector.INSTANCE};
      // Sorting ascending by fraction then weight and reversing puts the largest fraction first
      // and, on equal fractions, promoters before passives before detractors.
      ArrayList sorted = (ArrayList)CollectionsKt.toMutableList(CollectionsKt.reversed(CollectionsKt.sortedWith(shares, kotlin.comparisons.ComparisonsKt.compareBy(selectors))));

      int allotted = 0;
      for (Pair share : (ArrayList<Pair>)sorted) {
         // Sums the truncated whole percentages; counts 1, 1, 1 give 33 + 33 + 33 = 99.
         allotted += ((Number)((Pair)share.getSecond()).getFirst()).intValue();
      }

      // points lost to truncation go one each to the groups in that order
      int remainder = 100 - allotted;
      int index = 0;
      for (Object element : sorted) {
         int nextIndex = index + 1;
         if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
         }

         Pair group = (Pair)element;
         // With counts 1, 1, 1 the remainder is 1 and all fractions tie, so promoters become 34
         // while passives and detractors stay at 33.
         if (remainder != 0) {
            Integer bumped = ((Number)((Pair)group.getSecond()).getFirst()).intValue() + 1;
            Object fraction = ((Pair)group.getSecond()).getSecond();
            Pair bumpedShare = new Pair<>(bumped, fraction);
            Object key = group.getFirst();
            // set replaces an element without a structural change, so the ongoing iteration over
            // sorted stays valid.
            sorted.set(index, new Pair<>(key, bumpedShare));
            remainder--;
         }

         index = nextIndex;
      }

      if (useMean) {
         // Half-even rounding applies here too, e.g. a score of 12.5 gives "12".
         score = formatNumberDefault$splitDecimals(nps.getScore(), 0, null, 2);
      }

      // Each group is found by identity in sorted; all three are present because the list was
      // built from the three counts and bumping keeps each key, so the throws below are not
      // reached. The result order is score, promoters, detractors, passives.
      int promoterCount = nps.getPromoters();
      for (Pair promoterShare : (ArrayList<Pair>)sorted) {
         if (promoterShare.getFirst() == promotersGroup) {
            NpsValueDomain promoters = new NpsValueDomain(promoterCount, ((Number)((Pair)promoterShare.getSecond()).getFirst()).intValue());
            int detractorCount = nps.getDetractors();
            for (Pair detractorShare : (ArrayList<Pair>)sorted) {
               if (detractorShare.getFirst() == detractorsGroup) {
                  NpsValueDomain detractors = new NpsValueDomain(detractorCount, ((Number)((Pair)detractorShare.getSecond()).getFirst()).intValue());
                  int passiveCount = nps.getPassives();
                  for (Pair passiveShare : (ArrayList<Pair>)sorted) {
                     if (passiveShare.getFirst() == passivesGroup) {
                        NpsValueDomain passives = new NpsValueDomain(passiveCount, ((Number)((Pair)passiveShare.getSecond()).getFirst()).intValue());
                        return new NpsValuesDomain(score, promoters, detractors, passives);
                     }
                  }

                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   /**
    * Builds a percent label from participation.getMean, an accuracy from the scores' confidence
    * rating and a respondents-over-total ratio; a null scores leaves both accuracy and ratio null.
    */
   public static final ParticipationDomain buildParticipationSummary(CategoryScoreParticipationData participation, CategoryScoresData scores) {
      Double mean = participation.getMean();
      DomainAccuracy accuracy = null;
      if (scores != null) {
         ConfidenceData confidence = scores.getConfidence();
         if (confidence != null) {
            String rating = confidence.getRating();
            // The hashCode switch followed by equals matches only the exact strings "medium",
            // "low" and "high"; any other rating, such as "High", leaves accuracy null.
            switch(rating.hashCode()) {
            case -1078030475:
               if (rating.equals("medium")) {
                  accuracy = DomainAccuracy.MEDIUM;
               }
               break;
            case 107348:
               if (rating.equals("low")) {
                  accuracy = DomainAccuracy.LOW;
               }
               break;
            case 3202466:
               if (rating.equals("high")) {
                  accuracy = DomainAccuracy.HIGH;
               }
               break;
            }
         }
      }

      // A whole-number percent with half-even rounding, e.g. 72.5 gives "72%" and 73.5 gives
      // "74%".
      String meanLabel = mean == null ? null : Intrinsics.stringPlus(formatNumberDefault$splitDecimals((double)mean, 0, null, 2), "%");

      ParticipationRatioDomain ratio;
      Integer size;
      int participate;
      int total;
      if (scores == null) {
         size = null;
      } else {
         size = scores.getSize();
      }

      // The ratio needs both the scores' size and participation.getTotal; size 45 and total 60
      // give "45" and "60", and if either is missing there is no ratio.
      if (size == null) {
         ratio = null;
      } else {
         participate = (int)size;
         Integer totalValue = participation.getTotal();
         if (totalValue == null) {
            ratio = null;
         } else {
            total = (int)totalValue;
            ratio = new ParticipationRatioDomain(String.valueOf(participate), String.valueOf(total));
         }
      }

      return new ParticipationDomain(meanLabel, mean, accuracy, ratio);
   }

   /**
    * Labels a percentile by its band and by its distance from the nearer end; e.g. 90 gives TOP
    * "10%", 20 gives BOTTOM "20%", 3 gives BOTTOM "5%" and 50 gives MIDDLE "50%".
    */
   public static final PercentileDomain percentileLabel(int value) {
      // distance to the nearer end of the range, at least 5
      int shown = Math.max(5, value > 50 ? 100 - value : value);
      Object[] args = new Object[]{shown};
      String label = "%d%%";
      Intrinsics.checkNotNullParameter(label, "format");
      Intrinsics.checkNotNullParameter(args, "args");
      // String.format uses the JVM's default format locale, unlike formatNumber with its fixed US
      // symbols.
      label = String.format("%d%%", Arrays.copyOf(args, 1));
      Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
      // Values outside 0..100 fall through to MIDDLE; e.g. 120 gives 100 - 120 = -20, which is
      // raised to 5, giving MIDDLE "5%".
      return value >= 0 && value <= 25 ? new PercentileDomain(PercentileDomainType.BOTTOM, label)
         : (value >= 75 && value <= 100 ? new PercentileDomain(PercentileDomainType.TOP, label)
            : new PercentileDomain(PercentileDomainType.MIDDLE, label));
   }

   /**
    * Wraps the formatted score with an optional benchmark comparison. With isNPS true it reads the
    * mean, otherwise the NPS score, and it returns null when that value is missing.
    */
   public static final ScoreDomain buildBenchmarkedScore(CategoryScoresData scores, boolean isNPS) {
      BenchmarkDomain benchmarkDomain = null;
      Double npsScore;
      if (isNPS) {
         Double meanValue = scores.getMean();
         if (meanValue == null) {
            return null;
         } else {
            double mean = (Double)meanValue;
            BenchmarkData benchmark = scores.getBenchmark();
            // A missing benchmark still yields a score, only with a null comparison, and a
            // benchmark lacking its own value also leaves the comparison null.
            if (benchmark != null) {
               benchmarkDomain = createBenchmarkComparison(benchmark, mean, isNPS);
            }

            return new ScoreDomain(buildScoreValue(mean, isNPS), benchmarkDomain);
         }
      } else {
         NPSData nps = scores.getNps();
         if (nps == null) {
            npsScore = null;
         } else {
            npsScore = nps.getScore();
         }

         if (npsScore == null) {
            return null;
         } else {
            double npsValue = (double)npsScore;
            BenchmarkData benchmark = scores.getBenchmark();
            if (benchmark != null) {
               benchmarkDomain = createBenchmarkComparison(benchmark, npsValue, isNPS);
            }

            return new ScoreDomain(buildScoreValue(npsValue, isNPS), benchmarkDomain);
         }
      }
   }

   /**
    * Compares the current value with the previous period's and returns null when scores, either
    * value or the previous timestamp is missing; change itself must not be null.
    */
   public static final ScoreOverTimeDomain buildChangeSummary(PreviousPeriod change, CategoryScoresData scores, boolean isNPS) {
      Double newValue;
      if (isNPS) {
         if (scores == null) {
            newValue = null;
         } else {
            newValue = scores.getMean();
         }
      } else if (scores == null) {
         newValue = null;
      } else {
         NPSData nps = scores.getNps();
         if (nps == null) {
            newValue = null;
         } else {
            newValue = nps.getScore();
         }
      }

      if (newValue == null) {
         return null;
      } else {
         double newValueDouble = (double)newValue;
         ScoreOverTimeDomain summary;
         if (isNPS) {
            Double previousMean;
            PreviousScores previousScores = change.scores;
            if (previousScores == null) {
               previousMean = null;
            } else {
               previousMean = previousScores.mean;
            }

            if (previousMean == null) {
               return null;
            } else {
               double previousValue = (double)previousMean;
               // change.scores is non-null here, because a null block made previousMean null and
               // returned above.
               Timestamp timestamp = change.scores.timestamp;
               if (timestamp == null) {
                  return null;
               } else {
                  // Rounded to one decimal before subtracting, e.g. 7.26 now against 7.34 before
                  // gives 7.3 - 7.3 = 0.0, shown as "0.0" AT.
                  double difference = roundTo(newValueDouble, 10) - roundTo(previousValue, 10);
                  summary = new ScoreOverTimeDomain(
                     new DifferenceDomain(formatNumberDefault$splitDecimals(Math.abs(difference), 1, null, 2), trendOf(difference)),
                     timestamp
                  );
               }
            }
         } else {
            Double previousScore;
            PreviousScores previousScores = change.scores;
            if (previousScores == null) {
               previousScore = null;
            } else {
               NPSData previousNps = previousScores.nps;
               if (previousNps == null) {
                  previousScore = null;
               } else {
                  previousScore = previousNps.getScore();
               }
            }

            if (previousScore == null) {
               return null;
            } else {
               double previousValue = (double)previousScore;
               Timestamp timestamp = change.scores.timestamp;
               if (timestamp == null) {
                  // A missing timestamp gives a null summary, the same result as the early return
                  // in the other branch.
                  summary = null;
               } else {
                  // Whole-number rounding, e.g. 30.6 against 25.2 gives 31 - 25, shown as "6"
                  // ABOVE.
                  double roundedNew = roundTo(newValueDouble, 1);
                  double roundedPrevious = roundTo(previousValue, 1);
                  double difference = roundedNew - roundedPrevious;
                  summary = new ScoreOverTimeDomain(
                     new DifferenceDomain(formatNumberDefault$splitDecimals(Math.abs(roundedNew - roundedPrevious), 0, null, 2), trendOf(difference)),
                     timestamp
                  );
               }
            }
         }

         return summary;
      }
   }

   /**
    * Pairs the formatted score with a position clamped to 0..1. With isNPS true the score has one
    * decimal on a 0..10 scale, e.g. 7.25 gives "7.3" and 0.725; otherwise it is a whole number.
    */
   public static final ScoreValueDomain buildScoreValue(double score, boolean isNPS) {
      RoundingStrategy halfUp = RoundingStrategy.HALF_UP;
      RoundingStrategy halfDown = RoundingStrategy.HALF_DOWN;
      if (isNPS) {
         RoundingStrategy strategy;
         // HALF_UP above zero and HALF_DOWN at or below it both send an exact half toward positive
         // infinity, matching Math.round in roundTo: 0.25 gives "0.3" and -0.25 gives "-0.2".
         if (score > (double)0) {
            strategy = halfUp;
         } else {
            strategy = halfDown;
         }

         return new ScoreValueDomain(formatNumber(score, 1, strategy), kotlin.ranges.RangesKt.coerceIn(score / (double)10, 0.0D, 1.0D));
      } else {
         RoundingStrategy strategy;
         // The same half rule at zero decimals: 2.5 gives "3" and -2.5 gives "-2". For the
         // position, -20 gives 0.4 and 150 is clamped to 1.0.
         if (score > (double)0) {
            strategy = halfUp;
         } else {
            strategy = halfDown;
         }

         // maps the -100..100 range onto 0..1
         return new ScoreValueDomain(
            formatNumber(score, 0, strategy), kotlin.ranges.RangesKt.coerceIn((score + (double)100) / (double)200, 0.0D, 1.0D)
         );
      }
   }

   /**
    * Builds one subdriver entry per listed subdriver in input order and skips entries without a
    * category; returns null when the subdriver list itself is null.
    */
   public static final List<EngagementSubdriverDomain> buildSubdriverList(CategoryScoresData $this$buildSubdriverList, boolean isNPS) {
      Iterable subdrivers = $this$buildSubdriverList.getSubdrivers();
      ArrayList<EngagementSubdriverDomain> result = null;
      if (subdrivers != null) {
         result = new ArrayList<>();
         for (SubdriverEntry it : (Iterable<SubdriverEntry>)subdrivers) {
            CategoryData category = it.category;
            EngagementSubdriverDomain subdriver;
            if (category == null) {
               subdriver = null;
            } else {
               String legacySubDriver = category.legacySubDriver;
               // one subdriver without a legacy id discards the whole list
               if (legacySubDriver == null) {
                  return null;
               }

               ScoreDomain score = null;
               CategoryScoresData entryScores = it.scores;
               // An entry without scores keeps a null score rather than being dropped; with
               // scores, buildBenchmarkedScore may still return null.
               if (entryScores != null) {
                  score = buildBenchmarkedScore(entryScores, isNPS);
               }

               subdriver = new EngagementSubdriverDomain(category.id, category.legacyDriver, legacySubDriver, category.name, score);
            }

            if (subdriver != null) {
               result.add(subdriver);
            }
         }
      }

      return result;
   }
}
