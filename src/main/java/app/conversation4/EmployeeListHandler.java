/*
 * Turns a list of employees into mention rows. The list is reversed and each employee becomes a
 * ConversationItem whose click runs EmployeeClickFunction. The diffable list is then updated with
 * the new rows, after which updateCanSend is called with the original list.
 */
package app.conversation4;

import java.util.ArrayList;
import java.util.List;

import app.conversation2.Employee;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmployeeListHandler extends Lambda implements Function1 {
    public final ConversationLayoutState viewModel;

    public EmployeeListHandler(ConversationLayoutState conversationLayoutState) {
        super(1);
        this.viewModel = conversationLayoutState;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "list");
        ConversationLayoutState conversationLayoutState = this.viewModel;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList commentItemModel = conversationLayoutState.itemBinding;
        // Because of the reversal, an input of [A, B, C] is shown as C, B, A.
        Iterable employees = kotlin.collections.CollectionsKt.reversed(list);
        // The initial capacity is the collection's size, or 10 when the iterable is not a
        // Collection.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(employees, 10));
        for (Employee employee : (Iterable<Employee>) employees) {
            items.add(new ConversationItem(employee, new EmployeeClickFunction(conversationLayoutState), true, 0, conversationLayoutState.dimensions, 8));
        }
        commentItemModel.update(items);
        // Receives the list in its original order, not the reversed rows.
        ConversationLayoutState.updateCanSend(this.viewModel, list);
        return Unit.INSTANCE;
    }
}
