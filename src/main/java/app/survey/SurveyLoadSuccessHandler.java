package app.survey;

import app.dialog.ContentState;

import kotlin.Unit;

import app.survey.player.SurveyUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurveyLoadSuccessHandler extends Lambda implements Function1
{
    public final SurveyPlayer player;
    public final Function0<Unit> onComplete;
    
    @Override
    public Object invoke(final Object o) {
        final SurveyUrl it = (SurveyUrl)o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The url is handed to the player before the content state is shown. onComplete runs last and
        // may be null, which is what loadSurvey passes.
        player.url.set(it.url);
        player.viewStates.setState(ContentState.INSTANCE);
        final Function0<Unit> callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
    
    public SurveyLoadSuccessHandler(final SurveyPlayer surveyPlayer, final Function0<Unit> onComplete) {
        super(1);
        this.player = surveyPlayer;
        this.onComplete = onComplete;
    }
}
