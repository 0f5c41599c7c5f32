package adapters;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.JalvevelFontTextView;

import app.engagement.NpsValues;

public final class NpsBindingAdapters {

    /**
     * The eNPS number is drawn in three stacked layers whose fill shows the distribution: red for
     * all answers at the bottom, yellow for promoters and passives over it, green for promoters on
     * top. Null values leave the view as it is.
     */
    public static void setNpsValues(JalvevelFontTextView view, NpsValues values) {
        if (values == null || values.promoters == null || values.passives == null) {
            return;
        }
        float promoters = values.promoters.percentage;
        view.applyStyle(JalvevelFontTextView.Position.Bottom, 100f, R.color.red_C24000, R.color.red_F8CFCE);
        view.applyStyle(JalvevelFontTextView.Position.Middle, promoters + values.passives.percentage,
                R.color.yellow_FFC339, R.color.segment_background_yellow);
        view.applyStyle(JalvevelFontTextView.Position.Top, promoters, R.color.green_3E841B,
                R.color.green_control_highlighted_E8F3DA);
    }
}
