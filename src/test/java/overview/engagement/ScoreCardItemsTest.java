package overview.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dialog.StringResolver;
import app.dialog.StringsTestApp;
import app.engagement.Benchmark;
import app.engagement.BenchmarkType;
import app.engagement.Comparison;
import app.engagement.Difference;
import app.engagement.Percentile;
import app.engagement.PercentileType;
import app.engagement.Score;
import app.engagement.ScoreOverTime;
import app.engagement.ScoreValue;
import app.format.Timestamp;
import com.jalvevel.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StringsTestApp.class)
public class ScoreCardItemsTest {

    private final StringResolver strings = (StringResolver) RuntimeEnvironment.getApplication();
    // 2024-02-01 12:00 UTC: the same calendar day in every time zone the tests may run in
    private final Timestamp previousRound = new Timestamp(1706788800000L);

    @Test
    public void changeSinceThePreviousRoundSaysUpDownOrNoChange() {
        ScoreOverTimeViewModel up = new ScoreOverTimeViewModel(new ScoreOverTime(new Difference("0.3", Comparison.ABOVE), previousRound), strings);
        assertEquals("Up 0.3 Since 01 February", up.description.get());
        assertEquals(R.drawable.anglearrow_rising, up.arrowIcon.get());

        ScoreOverTimeViewModel down = new ScoreOverTimeViewModel(new ScoreOverTime(new Difference("2", Comparison.BELOW), previousRound), strings);
        assertEquals("Down 2 Since 01 February", down.description.get());
        assertEquals(R.drawable.anglearrow_falling, down.arrowIcon.get());

        ScoreOverTimeViewModel same = new ScoreOverTimeViewModel(new ScoreOverTime(new Difference("0", Comparison.AT), previousRound), strings);
        assertEquals("No change Since 01 February", same.description.get());
    }

    @Test
    public void aPercentileGivesTheBandAndTheSliderMarksTheBenchmark() {
        Benchmark benchmark = new Benchmark(new ScoreValue("7.4", 0.74), new Difference("0.4", Comparison.ABOVE),
                new Percentile(PercentileType.TOP, "10%"), BenchmarkType.TrueBenchmark, "Industry benchmark");
        EngagementScoreViewModel item = new EngagementScoreViewModel(new Score(new ScoreValue("7.8", 0.78), benchmark), null, null, strings);
        assertEquals("7.8", item.scoreText.get());
        assertEquals("Top", item.bandTitle.get());
        assertEquals("In the top 10% of Industry benchmark", item.bandDetail.get());
        assertTrue(item.hasBand.get());
        assertEquals(new EngagementScoreViewModel.ScoreSlider(true, 0.78, 0.74), item.sliderState.get());

        EngagementScoreViewModel noScore = new EngagementScoreViewModel(null, null, null, strings);
        assertEquals("Not available", noScore.scoreText.get());
        assertFalse(noScore.hasBand.get());
        assertNull(noScore.sliderState.get());
    }
}
