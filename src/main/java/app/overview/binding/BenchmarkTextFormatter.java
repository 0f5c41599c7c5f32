/*
 * Builds the text for a score's benchmark: a sentence comparing the score with its benchmark, plus
 * coloured highlight spans for parts of that sentence. buildSummary reads the benchmark from the
 * Score field and picks a type label. It turns label and value into the benchmark placeholder
 * through formatTypeAndValue, then resolves the sentence through formatBenchmark. FormatOptions
 * decides which string-resource family both formatting steps use. getScoreValue is separate: it
 * returns the score text, or a "not available" string when the score or its benchmark is absent.
 */
package app.overview.binding;

import com.jalvevel.manager.R;

import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.engagement.Benchmark;
import app.engagement.Score;
import app.engagement.ScoreValue;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class BenchmarkTextFormatter {
    /**
     * Resolves resource ids plus format arguments to strings; every text this class produces goes
     * through it.
     */
    public final StringResolver resources;
    /**
     * The score being described; may be null, and buildSummary and getScoreValue both treat null
     * as "no data".
     */
    public final Score benchmark;
    /**
     * Switches between the engagement and drivers resource families in formatBenchmark and
     * formatTypeAndValue.
     */
    public final FormatOptions options;

    public BenchmarkTextFormatter(StringResolver stringResResolver, Score benchmark, FormatOptions formatOptions) {
        resources = stringResResolver;
        this.benchmark = benchmark;
        options = formatOptions;
    }

    /**
     * Picks a resource by the benchmark's comparison. AT takes only the benchmark placeholder,
     * since there is no difference to show; BELOW and ABOVE take the score placeholder first, then
     * the benchmark placeholder.
     */
    public final String formatBenchmark(Benchmark data, String scoreStrPlaceholder, String benchmarkStrPlaceholder) {
        // The line-break flag selects the overview_engagement_* strings; otherwise the
        // overview_drivers_* strings are used.
        if (options.shouldTrueBenchmarkSummaryStringContainLineBreak) {
            switch (data.diff.comparison) {
                case AT:
                    return resources.getString(R.string.overview_engagement_score_benchmark_same, benchmarkStrPlaceholder);

                case BELOW:
                    return resources.getString(
                            R.string.overview_engagement_score_benchmark_below, scoreStrPlaceholder, benchmarkStrPlaceholder);

                case ABOVE:
                    return resources.getString(
                            R.string.overview_engagement_score_benchmark_above, scoreStrPlaceholder, benchmarkStrPlaceholder);

            }
        } else {
            switch (data.diff.comparison) {
                case AT:
                    return resources.getString(R.string.overview_drivers_score_benchmark_same, benchmarkStrPlaceholder);

                case BELOW:
                    return resources.getString(
                            R.string.overview_drivers_score_benchmark_below, scoreStrPlaceholder, benchmarkStrPlaceholder);

                case ABOVE:
                    return resources.getString(
                            R.string.overview_drivers_score_benchmark_above, scoreStrPlaceholder, benchmarkStrPlaceholder);
            }
        }

        // Reached only when the comparison matches none of AT, BELOW or ABOVE, in either branch.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns value.score only when both that string and score.benchmark are present. For example,
     * a value of "72" with no benchmark still yields the "not available" string, not "72".
     */
    public final String getScoreValue() {
        Score score = benchmark;
        String result = null;

        ScoreValue value = score == null ? null : score.value;
        if(value != null) result = value.score;

        if (result == null || (score == null ? null : score.benchmark) == null) {
            return resources.getString(R.string.overview_engagement_score_value_not_available);
        } else {
            return result;
        }
    }

    /**
     * Returns null when there is no score or the score has no benchmark. Otherwise the result is
     * the full sentence with two highlight spans.
     */
    public final SpannedText buildSummary() {
        Score score = benchmark;
        Benchmark b = score == null ? null : score.benchmark;
        if (b == null)
            return null;

        String typeLabel;
        // A TrueBenchmark takes its label from a fixed string resource, while Other uses the
        // benchmark's own info text as is.
        switch (b.type) {
            case TrueBenchmark:
                typeLabel = resources.getString(R.string.overview_engagement_score_true_benchmark);
                break;
            case Other:
                typeLabel = b.info;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The benchmark placeholder joins the type label with the benchmark's value score. The
        // score placeholder is the difference score, not the raw score.
        String benchmarkStrPlaceholder = formatTypeAndValue(typeLabel, b.value.score);
        String scoreStrPlaceholder = b.diff.score;

        String summary = formatBenchmark(b, scoreStrPlaceholder, benchmarkStrPlaceholder);

        List<HighlightSpan> highlights;
        // The first span uses the same sentence, resolved again with the benchmark placeholder
        // empty. Its colour is green for ABOVE, red for BELOW and black for AT. For AT, mask 3
        // also empties the score placeholder. The second span is the value part, formatted with an
        // empty type label, in the colour from the options.
        switch (b.diff.comparison) {
            case ABOVE:
                highlights = CollectionsKt.listOf(new HighlightSpan.ColoredHighlight(
                        formatBenchmarkWithDefaults(this, b, scoreStrPlaceholder, null, 2),
                        R.color.green_3E841B, false, 4),
                        new HighlightSpan.ColoredHighlight(formatTypeAndValue("", b.value.score),
                                options.summaryScoreValueSpanColor, false, 4));
                break;
            case BELOW:
                highlights = CollectionsKt.listOf(new HighlightSpan.ColoredHighlight(
                        formatBenchmarkWithDefaults(this, b, scoreStrPlaceholder, null, 2),
                        R.color.red_C24000, false, 4),
                        new HighlightSpan.ColoredHighlight(formatTypeAndValue("", b.value.score),
                                options.summaryScoreValueSpanColor, false, 4));
                break;
            case AT:
                highlights = CollectionsKt.listOf(new HighlightSpan.ColoredHighlight(
                        formatBenchmarkWithDefaults(this, b, null, null, 3),
                        R.color.black, false, 4),
                        new HighlightSpan.ColoredHighlight(formatTypeAndValue("", b.value.score),
                                options.summaryScoreValueSpanColor, false, 4));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new SpannedText(summary, highlights);
    }

    /**
     * Value holder whose equals and hashCode cover all three fields, so two instances with the
     * same settings compare equal.
     */
    public static final class FormatOptions {
        public final boolean shouldTrueBenchmarkSummaryStringContainLineBreak;
        public final boolean shouldWrapBenchmarkValueInParenthesis;
        public final int summaryScoreValueSpanColor;

        public FormatOptions(int summaryScoreValueSpanColor, boolean shouldTrueBenchmarkSummaryStringContainLineBreak, boolean shouldWrapBenchmarkValueInParenthesis) {
            this.summaryScoreValueSpanColor = summaryScoreValueSpanColor;
            this.shouldTrueBenchmarkSummaryStringContainLineBreak = shouldTrueBenchmarkSummaryStringContainLineBreak;
            this.shouldWrapBenchmarkValueInParenthesis = shouldWrapBenchmarkValueInParenthesis;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof FormatOptions)) {
                return false;
            } else {
                FormatOptions other = (FormatOptions) o;
                if (summaryScoreValueSpanColor != other.summaryScoreValueSpanColor) {
                    return false;
                } else if (shouldTrueBenchmarkSummaryStringContainLineBreak != other.shouldTrueBenchmarkSummaryStringContainLineBreak) {
                    return false;
                } else {
                    return shouldWrapBenchmarkValueInParenthesis == other.shouldWrapBenchmarkValueInParenthesis;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the fields as (color * 31 + lineBreak) * 31 + parenthesis. For example,
            // color 5, line break true and parenthesis false give (155 + 1) * 31 + 0 = 4836.
            int result = summaryScoreValueSpanColor * 31;
            int lineBreak = shouldTrueBenchmarkSummaryStringContainLineBreak ? 1 : 0;
            result = (result + lineBreak) * 31;

            int parenthesis = shouldWrapBenchmarkValueInParenthesis ? 1 : 0;

            return result + parenthesis;
        }

        @Override
        public String toString() {
            return "FormatOptions(summaryScoreValueSpanColor=" + summaryScoreValueSpanColor
                    + ", shouldTrueBenchmarkSummaryStringContainLineBreak="
                    + shouldTrueBenchmarkSummaryStringContainLineBreak
                    + ", shouldWrapBenchmarkValueInParenthesis="
                    + shouldWrapBenchmarkValueInParenthesis + ")";
        }
    }

    /**
     * The parenthesis flag chooses between the engagement and drivers type-and-value resources;
     * both receive the type first, then the value.
     */
    public final String formatTypeAndValue(String type, String value) {
        return resources.getString(options.shouldWrapBenchmarkValueInParenthesis ?
                R.string.overview_engagement_score_benchmark_type_and_value :
                R.string.overview_drivers_score_benchmark_type_and_value, type, value);
    }

    /**
     * Bit 1 of mask replaces the score placeholder with "". Bit 2 sets the benchmark placeholder
     * to "", otherwise to null, so the incoming benchmark argument is never used. Mask 2 keeps the
     * score and blanks the benchmark; mask 3 blanks both.
     */
    public static String formatBenchmarkWithDefaults(BenchmarkTextFormatter formatter, Benchmark data,
                                      String scoreStrPlaceholder, String benchmarkStrPlaceholder, int mask) {
        if ((mask & 1) != 0) scoreStrPlaceholder = "";
        benchmarkStrPlaceholder = (mask & 2) != 0 ? "" : null;
        return formatter.formatBenchmark(data, scoreStrPlaceholder, benchmarkStrPlaceholder);
    }
}
