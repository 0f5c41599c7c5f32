/*
 * One subdriver entry in an expanded driver list, holding a score value title and a benchmark
 * summary. Both are computed once in the constructor by a BenchmarkTextFormatter over the
 * subdriver's score. The NPS group, display presenter and analytics are only stored.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableField;

import app.analytics.Analytics;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.engagement.EngagementSubdriver;
import app.engagement.NpsValues;
import app.overview.binding.BenchmarkTextFormatter;
import app.presenter.DisplayPresenter;

public final class DriverListEntryViewModel {
    public final EngagementSubdriver data;
    public final NpsValues group;
    public final DisplayPresenter displayPresenter;
    public final Analytics analytics;
    public final ObservableField<String> title;
    public final ObservableField<SpannedText> summary;

    public DriverListEntryViewModel(
            EngagementSubdriver data,
            NpsValues group,
            StringResolver stringResResolver,
            DisplayPresenter displayPresenter,
            Analytics analytics
    ) {
        this.data = data;
        this.group = group;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;

        // These options differ from DriverItemViewModel's only in the two boolean flags, both true
        // here. The title takes the formatter's score value rather than a name.
        BenchmarkTextFormatter.FormatOptions opts = new BenchmarkTextFormatter.FormatOptions(R.color.black, true, true);
        BenchmarkTextFormatter formatter = new BenchmarkTextFormatter(stringResResolver, data.score, opts);

        this.title = new ObservableField<>();
        this.title.set(formatter.getScoreValue());

        this.summary = new ObservableField<>();
        this.summary.set(formatter.buildSummary());
    }
}
