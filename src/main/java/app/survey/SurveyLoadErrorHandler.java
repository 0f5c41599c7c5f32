/*
 * Error callback for the survey fetch that moves the player's view states to the error view and
 * then runs an optional completion callback.
 */
package app.survey;

import app.dialog.ErrorState;

import task.TranslatedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurveyLoadErrorHandler extends Lambda implements Function1
{
    public final SurveyPlayer player;
    public final Function0<Unit> onComplete;
    
    @Override
    public Object invoke(final Object o) {
        final TranslatedException it = (TranslatedException)o;
        Intrinsics.checkNotNullParameter(it, "it");
        player.viewStates.setState(ErrorState.INSTANCE);
        // onComplete may be null, which is what loadSurvey passes, so the call is guarded; when
        // set, it runs after the state change.
        final Function0<Unit> callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
    
    public SurveyLoadErrorHandler(final SurveyPlayer surveyPlayer, final Function0<Unit> onComplete) {
        super(1);
        this.player = surveyPlayer;
        this.onComplete = onComplete;
    }
}
