/*
 * Observable fields describing one driver for binding: text, an icon for its category and a
 * progress value. The placeholder starts at driver_placeholder.
 */
package app.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import org.jetbrains.annotations.NotNull;

import app.engagement.DriverCategory;

import app.driver2.IconMapper;

import kotlin.jvm.internal.Intrinsics;

public final class DriverViewModel {
    @NotNull
    public final ObservableField<String> description = new ObservableField<>();
    @NotNull
    public final ObservableBoolean hasClassification = new ObservableBoolean();
    @NotNull
    public final ObservableInt placeholder = new ObservableInt(R.drawable.driver_placeholder);
    @NotNull
    public final ObservableFloat progress = new ObservableFloat();
    @NotNull
    public final ObservableField<String> subtitle = new ObservableField<>();
    @NotNull
    public final ObservableField<String> title = new ObservableField<>();

    public final void setClassification(@NotNull DriverCategory driverCategory) {
        Intrinsics.checkNotNullParameter(driverCategory, "classification");
        Integer iconForLevel = IconMapper.iconForLevel(driverCategory);
        // A category with no icon clears hasClassification but leaves the previous placeholder in
        // place.
        boolean z10 = false;
        if (iconForLevel != null) {
            z10 = true;
        }
        this.hasClassification.set(z10);
        if (iconForLevel != null) {
            this.placeholder.set(iconForLevel.intValue());
        }
    }

    public final void updateProgress(int i10, int i11) {
        // Uses float division of (i11 + i10) by i10. For example, i10 = 4 and i11 = 2 gives 1.5.
        // With i10 = 0 the result is infinity or NaN, not an exception.
        this.progress.set(((float) (i11 + i10)) / ((float) i10));
    }
}
