/*
 * Checks the summary text, its coloured spans and the score value that BenchmarkTextFormatter
 * builds from a Score. The Score carries a Benchmark, a Difference and a BenchmarkType. Strings
 * resolve through StringsTestApp, which the Config annotation installs, so the expected texts are
 * the resolved resources. FormatOptions takes a colour resource and two flags, and driverRow uses
 * black with both flags off.
 */
package app.overview.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dialog.HighlightSpan.ColoredHighlight;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.dialog.StringsTestApp;
import app.engagement.Benchmark;
import app.engagement.BenchmarkType;
import app.engagement.Comparison;
import app.engagement.Difference;
import app.engagement.Score;
import app.engagement.ScoreValue;
import com.jalvevel.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StringsTestApp.class)
public class BenchmarkTextFormatterTest {

    /**
     * The application is cast to StringResolver, which works because the Config annotation
     * installs StringsTestApp.
     */
    private final StringResolver strings = (StringResolver) RuntimeEnvironment.getApplication();
    /**
     * Black is the colour that driverRow gives the benchmark value.
     */
    private final BenchmarkTextFormatter.FormatOptions driverRow = new BenchmarkTextFormatter.FormatOptions(R.color.black, false, false);

    /**
     * A score of 7.8 against a benchmark of 7.4. Only the comparison, the difference text, the
     * type and the info vary.
     */
    private static Score score(Comparison comparison, String diff, BenchmarkType type, String info) {
        return new Score(new ScoreValue("7.8", 0.78), new Benchmark(new ScoreValue("7.4", 0.74), new Difference(diff, comparison), null, type, info));
    }

    @Test
    public void aboveAndBelowTheIndustryBenchmarkAreColouredByDirection() {
        // With TrueBenchmark the text names the industry benchmark instead of the info string, so
        // "Acme" does not appear.
        SpannedText above = new BenchmarkTextFormatter(strings, score(Comparison.ABOVE, "0.4", BenchmarkType.TrueBenchmark, "Acme"), driverRow).buildSummary();
        assertEquals("0.4 above the benchmark of Industry benchmark: 7.4", above.text);
        // The phrase with the difference is green when above. The benchmark value takes the colour
        // from the options.
        assertEquals(List.of(new ColoredHighlight("0.4 above the benchmark of ", R.color.green_3E841B, false, 4),
                new ColoredHighlight(": 7.4", R.color.black, false, 4)), above.spans);

        SpannedText below = new BenchmarkTextFormatter(strings, score(Comparison.BELOW, "0.6", BenchmarkType.TrueBenchmark, "Acme"), driverRow).buildSummary();
        assertEquals("0.6 below the benchmark of Industry benchmark: 7.4", below.text);
        // The same phrase is red when below.
        assertEquals(R.color.red_C24000, ((ColoredHighlight) below.spans.get(0)).colorRes);
    }

    @Test
    public void sameAsACustomBenchmarkNamesItAndHighlightsInBlack() {
        // With type Other the text names the benchmark by its info. AT makes the phrase black, and
        // the value takes the options' yellow.
        BenchmarkTextFormatter formatter = new BenchmarkTextFormatter(strings, score(Comparison.AT, "0", BenchmarkType.Other, "Acme 2023"),
                new BenchmarkTextFormatter.FormatOptions(R.color.yellow_FFC339, true, true));
        SpannedText same = formatter.buildSummary();
        assertEquals("Same as the benchmark of Acme 2023: 7.4", same.text);
        assertEquals(List.of(new ColoredHighlight("Same as the benchmark of ", R.color.black, false, 4),
                new ColoredHighlight(": 7.4", R.color.yellow_FFC339, false, 4)), same.spans);
        // The score value is the score's own display string, not the benchmark's.
        assertEquals("7.8", formatter.getScoreValue());
    }

    @Test
    public void aScoreWithoutBenchmarkIsNotAvailableAndHasNoSummary() {
        // With no benchmark, the value reads "Not available" even though the score has one, and
        // there is no summary. A null score gives the same value.
        BenchmarkTextFormatter formatter = new BenchmarkTextFormatter(strings, new Score(new ScoreValue("7.8", 0.78), null), driverRow);
        assertEquals("Not available", formatter.getScoreValue());
        assertNull(formatter.buildSummary());
        assertEquals("Not available", new BenchmarkTextFormatter(strings, null, driverRow).getScoreValue());
    }
}
