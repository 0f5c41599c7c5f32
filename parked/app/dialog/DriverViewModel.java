package app.dialog;

import androidx.databinding.l_2;
import androidx.databinding.m_2;
import androidx.databinding.n_2;
import androidx.databinding.o_2;

import com.jalvevel.manager.R;

import org.jetbrains.annotations.NotNull;

import app.engagement.DriverCategory;

import app.driver2.IconMapper;

import ue.Intrinsics;

public final class DriverViewModel {
    @NotNull
    public final m_2<String> description = new m_2<>();
    @NotNull
    public final l_2 hasClassification = new l_2();
    @NotNull
    public final o_2 placeholder = new o_2(R.drawable.driver_placeholder);
    @NotNull
    public final n_2 progress = new n_2();
    @NotNull
    public final m_2<String> subtitle = new m_2<>();
    @NotNull
    public final m_2<String> title = new m_2<>();

    /**
     * With no icon for the category, hasClassification gets false and the placeholder keeps its
     * previous drawable.
     */
    public final void setClassification(@NotNull DriverCategory driverCategory) {
        Intrinsics.e(driverCategory, "classification");
        Integer iconForLevel = IconMapper.iconForLevel(driverCategory);
        boolean z10 = false;
        if (iconForLevel != null) {
            z10 = true;
        }
        this.hasClassification.o(z10);
        if (iconForLevel != null) {
            this.placeholder.o(iconForLevel.intValue());
        }
    }

    public final void updateProgress(int i10, int i11) {
        // Float division: (i11 + i10) / i10. For example, i10 = 2 and i11 = 1 give 1.5. i10 = 0
        // yields Infinity or NaN rather than throwing.
        this.progress.o(((float) (i11 + i10)) / ((float) i10));
    }
}
