/*
 * Holds the current ConversationPresenter in an observable field. It reports itself enabled only
 * when a presenter is set and that presenter's input presenter is enabled.
 */
package app.conversation4;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.Availability;
import app.dialog.BaseViewModel;
import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationAndroidViewModel extends BaseViewModel implements Availability {
    public final ObservableField<ConversationPresenter> conversationState = new ObservableField<>();

    public ConversationAndroidViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public boolean isEnabled() {
        // Until conversationState is set, get returns null, so isEnabled answers false.
        ConversationPresenter inputViewModel = conversationState.get();
        return inputViewModel == null ? false : inputViewModel.inputPresenter.isEnabled();
    }
}
