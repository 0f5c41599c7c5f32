/*
 * View model holding the current SurveyPlayer in an observable field and answering back presses on
 * its behalf.
 */
package app.survey;

import android.app.Application;

import androidx.databinding.ObservableField;

import common.BackPressHandler;
import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyPlayerViewModel extends BaseViewModel implements BackPressHandler
{
    public final ObservableField<SurveyPlayer> playerHolder;
    
    public SurveyPlayerViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter((Object)application, "application");
        playerHolder = new ObservableField<SurveyPlayer>();
    }

    @Override
    public boolean onBackPressed() {
        boolean b = false;
        final SurveyPlayer player = playerHolder.get();
        // With no player yet, the press is not consumed; otherwise this repeats
        // SurveyPlayer.onBackPressed, so the two rules have to stay the same.
        if (player != null) {
            if (!player.dismissPending) {
                player.showDialogOrDismiss();
                b = true;
            }
            else {
                player.dismissPending = false;
            }
        }
        return b;
    }
}
