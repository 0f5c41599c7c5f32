/*
 * Factory callback that creates a SurveyPlayer from the stored ids and the view model's app
 * component, then attaches the presenter as the player's back-press view.
 */
package app.survey;

import app.dialog.BackPressCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class SurveyPlayerProvider extends Lambda<SurveyPlayer> implements Function0<SurveyPlayer> {
    public final String surveyId;
    public final String surveyName;
    public final SurveyPlayerViewModel component;
    public final BackPressCallback presenter;
    
    @Override // kotlin.jvm.functions.Function0
    public SurveyPlayer invoke() {
        // surveyName fills the fallbackId parameter, and the constructor already starts loading
        // before the view is attached.
        final SurveyPlayer surveyPlayer = new SurveyPlayer(this.surveyId, this.surveyName, this.component.appComponent.getDeviceInfo(), this.component.appComponent.getStringResources(), this.component.appComponent.getViewComponent());
        // Weak, so the player does not keep the presenter alive.
        surveyPlayer.view = new WeakReference<>(this.presenter);
        return surveyPlayer;
    }
    
    public SurveyPlayerProvider(final String surveyId, final String surveyName, final SurveyPlayerViewModel component, final BackPressCallback presenter) {
        super(0);
        this.surveyId = surveyId;
        this.surveyName = surveyName;
        this.component = component;
        this.presenter = presenter;
    }
}
