/*
 * Carries one DialogCommand from DialogPresenterMainThreadDispatcher to its DialogPresenter, as a
 * one-argument Kotlin suspend lambda. Running it makes a single showDialog call with the stored
 * command and yields Unit.
 */
package app.presenter;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalvevel.manager.domain.presenter.DialogPresenterMainThreadDispatcher$showDialog$1", f = "DialogPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ShowDialogContinuation extends SuspendLambda implements Function1<Object, Object> {

  public final DialogPresenterMainThreadDispatcher dispatcher;
  public final DialogCommand command;

  public ShowDialogContinuation(DialogPresenterMainThreadDispatcher dispatcher, DialogCommand command, Continuation<? super ShowDialogContinuation> completion) {
    super(1, (Continuation) completion);
    this.dispatcher = dispatcher;
    this.command = command;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failure result is rethrown before the dialog is shown.
    ResultKt.throwOnFailure(result);
    this.dispatcher.presenter.showDialog(this.command);
    return Unit.INSTANCE;
  }

  
  @Override
  public Object invoke(Object completion) {
    // Builds a fresh continuation bound to the given completion and resumes it at once with Unit,
    // which passes the failure check and shows the dialog.
    return new ShowDialogContinuation(dispatcher, command, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
  }
}
