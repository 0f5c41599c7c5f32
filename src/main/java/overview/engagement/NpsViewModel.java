/*
 * Turns an NpsValues summary into three NpsItem rows for promoters, passives and detractors, plus
 * a heading label. Everything is resolved once in the constructor through the shared
 * StringResolver. Each row pairs a percentage text from formatPercent with a count label from
 * formatLabel.
 */
package overview.engagement;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import app.dialog.StringResolver;

import app.engagement.NpsValue;
import app.engagement.NpsValues;

import kotlin.jvm.internal.Intrinsics;

import overview.drivers.ListItem;

/**
 * Acts as a ViewModel for Nps data structure
 */
public final class NpsViewModel implements ListItem {
    public final NpsItem promotersItem;
    public final NpsItem passivesItem;
    public final NpsItem detractorsItem;
    public final ObservableField<String> npsScoreLabel;
    public final StringResolver resolver;

    /**
     * resolver is assigned first because formatLabel, called while the rows are built, reads the
     * field.
     */
    public NpsViewModel(NpsValues npsValues, StringResolver resolver) {
        this.resolver = resolver;
        String npsScoreValue = npsValues.value;
        // When the overall value is present it is inserted into the score heading. Only when it is
        // null does the label fall back to the distribution heading.
        String npsScoreLabelText = (npsScoreValue == null ? null : resolver.getString(R.string.overview_engagement_enps, npsScoreValue));
        if (npsScoreLabelText == null) {
            npsScoreLabelText = resolver.getString(R.string.overview_engagement_enps_distribution);
        }
        this.npsScoreLabel = new ObservableField<>(npsScoreLabelText);
        this.promotersItem = new NpsItem(
                new ObservableField<>(formatPercent(npsValues.promoters)),
                new ObservableField<>(formatLabel(npsValues.promoters, R.string.overview_engagement_nps_promoters))
        );
        this.passivesItem = new NpsItem(
                new ObservableField<>(formatPercent(npsValues.passives)),
                new ObservableField<>(formatLabel(npsValues.passives, R.string.overview_engagement_nps_passives))
        );
        this.detractorsItem = new NpsItem(
                new ObservableField<>(formatPercent(npsValues.detractors)),
                new ObservableField<>(formatLabel(npsValues.detractors, R.string.overview_engagement_nps_detractors))
        );
    }

    /**
     * The group's count is the single format argument for the given string resource, so each row's
     * resource must expect one argument.
     */
    public final String formatLabel(NpsValue npsValue, int stringResId) {
        return resolver.getString(stringResId, npsValue.count);
    }

    /**
     * Appends a percent sign to the percentage's default string form, so a percentage of 42
     * becomes "42%".
     */
    public final String formatPercent(NpsValue npsValue) {
        return npsValue.percentage + "%";
    }

    /**
     * Pair of observable labels for one group row: the percentage text and the count text.
     */
    public static final class NpsItem {
        public final ObservableField<String> valueLabel;
        public final ObservableField<String> detailLabel;

        public NpsItem(ObservableField<String> valueLabel, ObservableField<String> detailLabel) {
            this.valueLabel = valueLabel;
            this.detailLabel = detailLabel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof NpsItem))
                return false;
            NpsItem item = (NpsItem)obj;
            if (!Intrinsics.areEqual(valueLabel, item.valueLabel))
                return false;
            if (!Intrinsics.areEqual(detailLabel, item.detailLabel ))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two labels' hash codes as value*31 + detail, using the same two fields
            // that equals compares.
            int s = valueLabel.hashCode()*31;
            return s + detailLabel.hashCode();
        }

        @Override
        public String toString() {
            return "Item(npsValueLabel=" + valueLabel + ", npsDetailLabel=" + detailLabel + ")";
        }

    }
}
