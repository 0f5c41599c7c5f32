package app.conversation3;

import app.conversation5.ConversationRepository;

/** Supplies the personal conversation's interactor; the presenter asks for it once. */
public interface PersonalConversationInteractorProvider {
    ConversationRepository getInteractor();
}
