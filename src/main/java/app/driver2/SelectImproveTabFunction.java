/*
 * Function reference that selects the improve page's tab. It finds the index of the first
 * ImproveDriverPresenter in the receiver's items and sets selectedTab to it, doing nothing when no
 * such page exists.
 */
package app.driver2;

import java.util.Iterator;

import app.dialog.NameProvider;

import driver.improve.ImproveDriverPresenter;

public final class SelectImproveTabFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public SelectImproveTabFunction(Object receiver) {
        // receiver must be a DriverViewModel, since invoke casts it; the name strings only
        // describe the reference.
        super(0, receiver, DriverViewModel.class, "setSelectedTabToImprove", "setSelectedTabToImprove()V", 0);
    }

    @Override
    public Object invoke() {
        DriverViewModel viewModel = (DriverViewModel)this.receiver;
        Iterator<NameProvider> iterator = viewModel.items.iterator();

        // Index of the first improve page, or -1 when there is none
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next() instanceof ImproveDriverPresenter) {
                break;
            }
            index++;
        }

        // Example: items [insights, improve] gives index 1; items [insights] gives -1, and
        // selectedTab keeps its value.
        if (index != -1) {
            viewModel.selectedTab.set(index);
        }

        return kotlin.Unit.INSTANCE;
    }
}
