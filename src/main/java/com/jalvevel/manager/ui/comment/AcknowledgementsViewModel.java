/*
 * Dialog view model that lists how many acknowledgements of each type a comment got. handleEvent
 * expects a ShowAcknowledgementCounts event and rebuilds the observable acknowledgements list from
 * its count map, one AcknowledgementState per entry. itemBinding renders each of them with the
 * acknowledgement_count_item_view layout.
 */
package com.jalvevel.manager.ui.comment;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.acknowledge.AcknowledgementState;
import app.comment2.AcknowledgementType;
import app.dialog.BaseDialogViewModel;
import app.root.UiEvent2;

import com.jalvevel.manager.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class AcknowledgementsViewModel extends BaseDialogViewModel {
    public final ObservableArrayList<AcknowledgementState> acknowledgements;
    public final ItemBinding<AcknowledgementState> itemBinding;

    public AcknowledgementsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        acknowledgements = new ObservableArrayList<AcknowledgementState>();
        // 13 is the binding variable id through which each item is handed to that layout.
        itemBinding = ItemBinding.of(13, R.layout.acknowledgement_count_item_view);
    }

    @Override
    public void handleEvent(Object obj) {
        // Any other event type fails this cast with ClassCastException; a null event fails the
        // null check that follows.
        UiEvent2.ShowAcknowledgementCounts dialogType = (UiEvent2.ShowAcknowledgementCounts) obj;
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        // Clearing first makes a repeated event replace the list instead of appending; building
        // the items in a plain list and adding them with one addAll gives bound views one insert
        // notification, in the map's iteration order.
        acknowledgements.clear();
        ObservableArrayList<AcknowledgementState> items = acknowledgements;

        Map<AcknowledgementType, Integer> map = dialogType.acknowledgementCounts;
        ArrayList arrayList = new ArrayList(map.size());
        Iterator<Map.Entry<AcknowledgementType, Integer>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<AcknowledgementType, Integer> next = it.next();
            arrayList.add(new AcknowledgementState(next.getKey(), next.getValue().intValue(), appComponent.getStringResources()));
        }
        items.addAll(arrayList);
    }
}
