/*
 * Abstract binding shared by two layouts, one per constructor, that fill the same seven view
 * fields from different view types. The first takes a FrameLayout as content, a ProgressBar as
 * slider and a plain TextView as label; the second takes a spanned text view as content, a slider
 * view and a font text view as label. contentLayout, sliderView and labelView are therefore typed
 * Object, and readers must cast them to the type the constructor used.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.overview.EngagementScoreSliderView;
import com.jalvevel.manager.ui.shared.JalvevelFontTextView;
import com.jalvevel.manager.ui.shared.SpannedTextView;

public abstract class EngagementScoreBinding2 extends ViewDataBinding {

    /**
     * Neither constructor assigns it, so it stays null unless set later.
     */
    public Object extraView;

    // views
    public final Object contentLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView valueView;
    public final Object sliderView;
    public final Object labelView;

    public EngagementScoreBinding2(Object bindingComponent, View root, int localFieldCount,
                                   TextView title, FrameLayout contentLayout, TextView subtitle,
                                   ImageView iconView, TextView value, ProgressBar slider, TextView label
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = title;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitle;
        this.iconView = iconView;
        this.valueView = value;
        this.sliderView = slider;
        this.labelView = label;
    }

    /**
     * Arguments come in a different order from the first constructor: here value comes last, after
     * the slider.
     */
    public EngagementScoreBinding2(Object bindingComponent, View root, int localFieldCount,
                                   TextView title, ImageView iconView, JalvevelFontTextView jalvevelFontTextView,
                                   SpannedTextView spannedTextView, TextView subtitle,
                                   EngagementScoreSliderView engagementScoreSliderView,
                                   TextView value
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = title;
        this.iconView = iconView;
        this.labelView = jalvevelFontTextView;
        this.contentLayout = spannedTextView;
        this.subtitleView = subtitle;
        this.sliderView = engagementScoreSliderView;
        this.valueView = value;
    }
}
