package app.acknowledge;

import he.Unit;

import app.dialog.ErrorState;

import task.TranslatedException;

import te.Function1;

import ue.Intrinsics;
import ue.Lambda;

public final class LoadErrorHandler extends Lambda implements Function1 {
    public final CommentAnswerInteractor owner;

    public LoadErrorHandler(CommentAnswerInteractor commentAnswerInteractor) {
        super(1);
        this.owner = commentAnswerInteractor;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.e((TranslatedException) obj, "it");
        // Every failure shows the same error view; the exception's content is not used.
        this.owner.viewStateMachine.setState(ErrorState.INSTANCE);
        return Unit.a;
    }
}
