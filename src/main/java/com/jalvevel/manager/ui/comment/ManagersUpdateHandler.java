/*
 * Callback that takes a list of Employee managers, switches the owner's view state to content or
 * empty, and appends the manager names to the owner's loadingState list.
 */
package com.jalvevel.manager.ui.comment;

import androidx.databinding.ObservableArrayList;

import app.acknowledge.CommentAnswerInteractor;
import app.conversation2.Employee;

import app.dialog.ActionEvent;
import app.dialog.EmptyState;
import app.dialog.ContentState;
import app.dialog.StateHolder;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ManagersUpdateHandler extends Lambda implements Function1 {
    public final CommentAnswerInteractor owner;

    public ManagersUpdateHandler(CommentAnswerInteractor commentAnswerInteractor) {
        super(1);
        this.owner = commentAnswerInteractor;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "managers");
        StateHolder stateHolder = this.owner.viewStateMachine;
        // A non-empty list shows the content view.
        ActionEvent actionEvent = ContentState.INSTANCE;
        // with no managers the empty state is shown
        if (list.isEmpty()) {
            actionEvent = null;
        }
        // The null step is the only path to EmptyState: an empty list sets actionEvent to null,
        // which this check replaces; for example two managers keep ContentState.
        if (actionEvent == null) {
            actionEvent = EmptyState.INSTANCE;
        }
        stateHolder.setState(actionEvent);

        // Names are appended, not replaced, so a second call adds its names after those already in
        // the list.
        ObservableArrayList sendSideData = this.owner.loadingState;
        // Presized to the list size; each element is cast to Employee without a check, so any
        // other type throws ClassCastException, and names keep list order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((Employee) it.next()).name);
        }
        sendSideData.addAll(arrayList);
        return Unit.INSTANCE;
    }
}
