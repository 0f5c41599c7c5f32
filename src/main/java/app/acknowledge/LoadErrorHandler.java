/*
 * Failure callback for the answer load: any error switches the owner's state holder to the error
 * view.
 */
package app.acknowledge;

import kotlin.Unit;

import app.dialog.ErrorState;

import task.TranslatedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {
    public final CommentAnswerInteractor owner;

    public LoadErrorHandler(CommentAnswerInteractor commentAnswerInteractor) {
        super(1);
        this.owner = commentAnswerInteractor;
    }

    @Override
    public final Object invoke(Object obj) {
        // The exception's content is not read; an argument that is not a TranslatedException fails
        // the cast.
        Intrinsics.checkNotNullParameter((TranslatedException) obj, "it");
        this.owner.viewStateMachine.setState(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }
}
