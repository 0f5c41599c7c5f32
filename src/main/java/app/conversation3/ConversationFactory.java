package app.conversation3;

import app.dialog.BackPressCallback;
import kotlin.jvm.functions.Function0;

/**
 * Builds the personal conversation's presenter the first time the screen needs it. The comment id
 * and back listener go unused: the first commit's sample interactor serves the same thread for any
 * comment.
 */
public final class ConversationFactory implements Function0<PersonalConversationPresenter> {
    public final PersonalConversationViewModel androidViewModel;

    public ConversationFactory(String templateId, PersonalConversationViewModel androidViewModel, BackPressCallback backPressListener) {
        this.androidViewModel = androidViewModel;
    }

    @Override
    public PersonalConversationPresenter invoke() {
        return new PersonalConversationPresenter(androidViewModel.appComponent.getBuildConfig(), androidViewModel.appComponent);
    }
}
