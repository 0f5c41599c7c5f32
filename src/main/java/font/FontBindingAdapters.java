/*
 * Passes NPS values bound to the app's font text view straight to NpsBindingAdapters.
 */
package font;

import com.jalvevel.manager.ui.shared.JalvevelFontTextView;

import adapters.NpsBindingAdapters;
import app.engagement.NpsValues;

public final class FontBindingAdapters {

    public static void setNpsValues(JalvevelFontTextView view, NpsValues values) {
        NpsBindingAdapters.setNpsValues(view, values);
    }
}
