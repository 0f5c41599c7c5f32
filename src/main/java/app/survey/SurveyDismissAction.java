/*
 * Zero-argument callback given to the close-survey warning; running it closes the survey through
 * SurveyPlayer.notifyClose.
 */
package app.survey;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SurveyDismissAction extends Lambda implements Function0 {
    public final SurveyPlayer player;

    public SurveyDismissAction(SurveyPlayer player) {
        super(0);
        this.player = player;
    }

    @Override
    public Object invoke() {
        this.player.notifyClose();
        return Unit.INSTANCE;
    }
}
