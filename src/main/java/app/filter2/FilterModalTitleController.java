/*
 * Derives the dialog header from the shared tab index: a title string resource plus drivers-tab,
 * filter-tab and back-button flags. It applies the index once at construction and again on each
 * change, so the header follows whoever writes currentIndex. FilterDialogViewModel.isEnabled runs
 * onClose to leave the drivers tab.
 */
package app.filter2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterModalTitleController {
    public final ObservableBoolean isDriversTab;
    public final ObservableBoolean isFilterTab;
    public final Function0<Unit> onClose;
    public final ObservableBoolean showBackButton;
    public final ObservableInt title;

    public FilterModalTitleController(ObservableInt currentIndex, Function0<Unit> onClose) {
        this.onClose = onClose;
        this.title = new ObservableInt();
        this.isDriversTab = new ObservableBoolean();
        this.isFilterTab = new ObservableBoolean();
        this.showBackButton = new ObservableBoolean();
        // Applied up front so the header is correct before any change notification arrives.
        updateForTab(currentIndex.get());
        SharedExtensionsKt.onPropertyChanged(currentIndex, new Function1<ObservableInt, Unit>() {
            @Override
            public Unit invoke(ObservableInt changedIndex) {
                Intrinsics.checkNotNullParameter(changedIndex, "currentIndex");
                FilterModalTitleController.this.updateForTab(changedIndex.get());
                return Unit.INSTANCE;
            }
        });
    }

    // 0 is the filter tab, 1 the drivers tab
    public final void updateForTab(int tab) {
        // Any index other than 0 or 1 leaves all four fields as they were; only the drivers tab
        // shows the back button.
        if (tab == 0) {
            this.title.set(com.jalvevel.manager.R.string.filter_selection_modal_title_filter);
            this.isDriversTab.set(false);
            this.isFilterTab.set(true);
            this.showBackButton.set(false);
        } else if (tab == 1) {
            this.title.set(com.jalvevel.manager.R.string.filter_selection_modal_title_drivers);
            this.isDriversTab.set(true);
            this.isFilterTab.set(false);
            this.showBackButton.set(true);
        }
    }
}
