/*
 * Confirms a pending acknowledge: it reads the owner view model's isWorking flag, completes the
 * pending deferred with a Confirmed result carrying that flag, and reports the same flag to
 * analytics.
 */
package app.acknowledge;

import kotlin.Unit;

import domain.comment.AcknowledgeResult;

import app.analytics.selection.CommentEvent;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AcknowledgeToggleHandler extends Lambda implements Function0 {
    public final AcknowledgeViewModel owner;

    public AcknowledgeToggleHandler(AcknowledgeViewModel acknowledgeViewModel) {
        super(0);
        this.owner = acknowledgeViewModel;
    }

    @Override
    public Object invoke() {
        AcknowledgeViewModel acknowledgeViewModel = this.owner;
        boolean r = acknowledgeViewModel.isWorking.get();
        Deferred<AcknowledgeResult> deferred = acknowledgeViewModel.resultCallback;
        // With no pending deferred, nothing is completed, but the submit event is still tracked.
        if (deferred != null) {
            deferred.set(new AcknowledgeResult.Confirmed(r));
        }
        this.owner.appComponent.getAnalytics().track(new CommentEvent.SubmitAcknowledgeEvent(r));
        return Unit.INSTANCE;
    }
}
