package app.rows;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tappable row of text (settings_item): label is the text, the icon shows while iconVisibility
 * is on, the divider below shows unless hidden, and a tap runs action.
 */
public class IconRowViewModel {
    public final String label;
    public final ObservableBoolean iconVisibility;
    public final boolean hidden;
    public final Function0<Unit> action;

    public IconRowViewModel(String label, ObservableBoolean iconVisibility, boolean hidden, Function0<Unit> action) {
        this.label = label;
        this.iconVisibility = iconVisibility;
        this.hidden = hidden;
        this.action = action;
    }
}
