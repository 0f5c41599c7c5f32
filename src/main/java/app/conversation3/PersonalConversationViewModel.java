/*
 * A view model that adds one observable slot for the conversation's presenter to the base view
 * model.
 */
package app.conversation3;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

/** Keeps the personal conversation's presenter across configuration changes. */
public final class PersonalConversationViewModel extends BaseViewModel {
    /**
     * Holds null until a presenter is set, so bound views and other readers must cope with an
     * empty slot.
     */
    public final ObservableField<PersonalConversationPresenter> conversation = new ObservableField<>();

    public PersonalConversationViewModel(Application application) {
        super(application);
    }
}
