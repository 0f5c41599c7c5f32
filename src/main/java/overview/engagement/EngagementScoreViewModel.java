/*
 * Builds the bindable display state for one engagement score list item from a Score, all inside
 * the constructor. A BenchmarkTextFormatter supplies the score text and the summary card. The
 * benchmark percentile chooses a band title and detail, and the score and benchmark fractions feed
 * a ScoreSlider. When a link in the score, benchmark, percentile, benchmark info or score value
 * chain is missing, the dependent field holds null instead of failing, but a percentile type
 * outside the three handled ordinals throws. The constructor is the only code here that fills the
 * fields, so a different Score needs a new instance.
 */
package overview.engagement;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.engagement.Benchmark;
import app.engagement.Comparison;
import app.engagement.NpsValues;
import app.engagement.Percentile;
import app.engagement.Score;
import app.engagement.ScoreValue;

import app.overview.binding.BenchmarkTextFormatter;

import overview.drivers.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class EngagementScoreViewModel implements ListItem {
    public final Score score;
    public final NpsValues summary;
    public final ScoreOverTimeViewModel overTime;
    public final StringResolver resolver;
    public final ObservableField<String> scoreText;
    public final ObservableField<String> bandTitle;
    public final ObservableField<String> bandDetail;
    public final ObservableBoolean hasBand;
    public final ObservableField<SpannedText> card;
    public final ObservableField<ScoreSlider> sliderState;

    public EngagementScoreViewModel(Score score, NpsValues summary,
                                    ScoreOverTimeViewModel overTime, StringResolver resolver) {
        this.score = score;
        this.summary = summary;
        this.overTime = overTime;
        this.resolver = resolver;

        // One formatter is built and reused for both the score text and the summary card, so both
        // read the same score with the same formatting options.
        BenchmarkTextFormatter.FormatOptions formatting =
                new BenchmarkTextFormatter.FormatOptions(
                        R.color.yellow_FFC339,
                        true,
                        true);
        BenchmarkTextFormatter formatter = new BenchmarkTextFormatter(resolver, score, formatting);

        String scoreValue = formatter.getScoreValue();
        this.scoreText = new ObservableField<>(scoreValue);

        // The percentile is null whenever the score or its benchmark is missing, and that null
        // then leaves both band texts null below.
        Percentile percentile;
        if (score == null) {
            percentile = null;
        } else {
            Benchmark benchmark = score.benchmark;
            if (benchmark == null) {
                percentile = null;
            } else {
                percentile = benchmark.percentile;
            }
        }

        String bandTitle;
        if (percentile == null) {
            bandTitle = null;
        } else {
            // Ordinals 0, 1 and 2 of the percentile type pick the top, middle and bottom band
            // titles. The switch depends on enum declaration order, so reordering those constants
            // would swap these texts.
            switch (percentile.type.ordinal()) {
                case 0:
                    bandTitle = resolver.getString(R.string.overview_engagement_score_top_title);
                    break;
                case 1:
                    bandTitle = resolver.getString(R.string.overview_engagement_score_middle_title);
                    break;
                case 2:
                    bandTitle = resolver.getString(R.string.overview_engagement_score_bottom_title);
                    break;
                default:
                    // Any further percentile type reaches this branch, and the whole constructor
                    // throws rather than showing no title.
                    throw new NoWhenBranchMatchedException();
            }
        }

        this.bandTitle = new ObservableField<>(bandTitle);

        String bandDetail;
        if (percentile == null) {
            bandDetail = null;
        } else {
            // score is non-null here because a non-null percentile can only have come from
            // score.benchmark.
            Benchmark benchmark = score.benchmark;
            String bandDetailText;
            if (benchmark == null) {
                bandDetailText = null;
            } else {
                bandDetailText = benchmark.info;
            }
            // Without benchmark info the detail stays null even when a title was chosen, so a band
            // can show a title with no detail.
            if (bandDetailText == null) {
                bandDetail = null;
            } else {
                // The top and bottom details take the percentile value and the info text as format
                // arguments, while the middle detail takes only the info text.
                switch (percentile.type.ordinal()) {
                    case 0:
                        bandDetail = resolver.getString(R.string.overview_engagement_score_top_detail, percentile.value, bandDetailText);
                        break;
                    case 1:
                        bandDetail = resolver.getString(R.string.overview_engagement_score_middle_detail, bandDetailText);
                        break;
                    case 2:
                        bandDetail = resolver.getString(R.string.overview_engagement_score_bottom_detail, percentile.value, bandDetailText);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        this.bandDetail = new ObservableField<>(bandDetail);

        // This repeats the percentile lookup, so hasBand is true exactly when score, benchmark and
        // percentile are all present, which is also when bandTitle is non-null.
        Percentile bandPercentile;
        if (score == null) {
            bandPercentile = null;
        } else {
            Benchmark benchmark = score.benchmark;
            if (benchmark == null) {
                bandPercentile = null;
            } else {
                bandPercentile = benchmark.percentile;
            }
        }

        this.hasBand = new ObservableBoolean(bandPercentile != null);
        SpannedText Summary = formatter.buildSummary();
        this.card = new ObservableField<>(Summary);
        // The slider needs the score's own fraction, and a missing score or score value leaves the
        // slider null.
        Double scoreFraction;
        if (score == null) {
            scoreFraction = null;
        } else {
            ScoreValue scoreScore = score.value;
            if (scoreScore == null) {
                scoreFraction = null;
            } else {
                scoreFraction = scoreScore.fraction;
            }
        }

        ScoreSlider scoreSlider;
        if (scoreFraction != null) {
            double scoreFraction2 = scoreFraction;
            // score cannot be null here, since scoreFraction was only set from score.value.
            Benchmark benchmark = score.benchmark;
            if (benchmark == null) {
                scoreSlider = null;
            } else {
                // Any comparison other than BELOW counts as above, so a score equal to the
                // benchmark also marks the slider as above.
                boolean aboveBenchmark = benchmark.diff.comparison != Comparison.BELOW;
                double benchmarkFraction = benchmark.value.fraction;
                scoreSlider = new ScoreSlider(aboveBenchmark, scoreFraction2, benchmarkFraction);
            }
        } else {
            scoreSlider = null;
        }
        this.sliderState = new ObservableField<>(scoreSlider);
    }

    /**
     * Immutable value for the slider: whether the score is at or above the benchmark, plus the
     * score and benchmark as fractions.
     */
    public static final class ScoreSlider {
        public final boolean aboveBenchmark;
        public final double scoreFraction;
        public final double benchmarkFraction;

        public ScoreSlider(boolean aboveBenchmark, double scoreFraction, double benchmarkFraction) {
            this.aboveBenchmark = aboveBenchmark;
            this.scoreFraction = scoreFraction;
            this.benchmarkFraction = benchmarkFraction;
        }

        /**
         * Fractions are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ,
         * which matches hashCode's use of the raw bit patterns.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ScoreSlider)) {
                return false;
            } else {
                ScoreSlider other = (ScoreSlider)obj;
                if (this.aboveBenchmark != other.aboveBenchmark) {
                    return false;
                } else if (Double.compare(this.scoreFraction, other.scoreFraction) != 0) {
                    return false;
                } else if (Double.compare(this.benchmarkFraction, other.benchmarkFraction) != 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // The flag contributes 1 or 0, and each step multiplies by 31. For example, true with
            // both fractions 0.0 gives (1*31 + 0)*31 + 0 = 961.
            int result = (this.aboveBenchmark ? 1 : 0) * 31;
            long scoreBits = Double.doubleToLongBits(this.scoreFraction);
            result = (result + (int)(scoreBits ^ scoreBits >>> 32)) * 31;
            long benchmarkBits = Double.doubleToLongBits(this.benchmarkFraction);
            return result + (int)(benchmarkBits ^ benchmarkBits >>> 32);
        }

        @Override
        public String toString() {
            return "Slider(isAboveOrEqualBenchmark=" + this.aboveBenchmark + ", scoreFractionValue=" + this.scoreFraction + ", benchmarkFractionValue=" + this.benchmarkFraction + ")";
        }
    }
}
