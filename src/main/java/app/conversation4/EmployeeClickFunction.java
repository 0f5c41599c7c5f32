/*
 * Function reference to ConversationLayoutState.onEmployeeClick, bound to the state given to the
 * constructor and used as the click action of each ConversationItem. Invoking it with an Employee
 * disables sending and asks the interactor to select that employee as a mention by id and name. On
 * success, StateChangeHandler updates the comment header.
 */
package app.conversation4;

import app.conversation2.Employee;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeClickFunction extends FunctionReferenceImpl implements Function1 {
    public EmployeeClickFunction(Object obj) {
        super(1, obj, ConversationLayoutState.class, "onEmployeeClick", "onEmployeeClick(Lcom/jalvevel/manager/domain/conversation/Employee;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Employee employee = (Employee) obj;
        Intrinsics.checkNotNullParameter(employee, "p0");
        ConversationLayoutState conversationLayoutState = (ConversationLayoutState) this.receiver;
        conversationLayoutState.canSend.set(false);
        conversationLayoutState.conversationInteractor.selectMentionable(employee.employeeId, employee.name).onSuccess(new StateChangeHandler(conversationLayoutState));
        return Unit.INSTANCE;
    }
}
