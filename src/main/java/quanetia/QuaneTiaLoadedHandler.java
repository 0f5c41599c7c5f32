/*
 * Success callback for a driver-list load. It turns each DriverInfo in the response into a
 * StatusListItem and replaces the presenter's observable list with them. Then it selects
 * LoadingState, which the presenter maps to the content view, and runs the optional completion
 * callback.
 */
package quanetia;

import app.dialog.LoadingState;

import app.improve.driver2.DriverInfo;
import app.improve.driver2.DriversResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import ui.status.StatusListItem;

public final class QuaneTiaLoadedHandler extends Lambda implements Function1 {
    public final QuaneTiaPresenter presenter;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invoke(Object it) {
        DriversResponse drivers = (DriversResponse) it;
        Intrinsics.checkNotNullParameter(drivers, "it");
        QuaneTiaPresenter quaneTiaPresenter = this.presenter;
        DiffObservableList commentItemModel = quaneTiaPresenter.items;
        // A fresh list is built on each call, so update replaces every row; a null drivers field
        // leaves it empty and clears the old rows.
        ArrayList accumulator = new ArrayList();
        Iterable<DriverInfo> list = drivers.drivers;
        if (list != null) {
            for (DriverInfo driver : list) {
                // Each row shares the presenter's string resolver and display presenter.
                accumulator.add(new StatusListItem(driver, quaneTiaPresenter.stringResResolver, quaneTiaPresenter.displayPresenter));
            }
        }
        // DiffObservableList diffs the new list against the current one through ItemDiffCallback
        // and notifies observers of only the changed rows.
        commentItemModel.update(accumulator);
        // The state is set after the items are in place, so the content view appears already
        // filled.
        this.presenter.viewStateController.setState(LoadingState.INSTANCE);
        Function0<Unit> updateCallback = this.onComplete;
        if (updateCallback != null) {
            updateCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    public QuaneTiaLoadedHandler(QuaneTiaPresenter presenter, Function0<Unit> updateCallback) {
        super(1);
        this.presenter = presenter;
        this.onComplete = updateCallback;
    }
}
