/*
 * Creates a PersonalConversationInteractor on each getInteractor call, returned as a
 * ConversationRepository, from a launcher named after that class and the data-changed observer
 * registry. The registry is held directly rather than through Lazy, so every interactor built
 * receives the same instance.
 */
package app.di;

import app.conversation5.ConversationRepository;
import app.conversation5.PersonalConversationInteractor;
import app.conversation3.PersonalConversationInteractorProvider;
import app.observer.ObserverRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class DisplayWorkerProvider implements PersonalConversationInteractorProvider {
    public final TaskFactory workerFactory;
    /**
     * Not null-checked; stored as given and passed unchanged to each interactor.
     */
    public final ObserverRegistry<Unit> onDataChangedObservable;

    public DisplayWorkerProvider(TaskFactory workerFactory, ObserverRegistry<Unit> onDataChangedObservable) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        this.workerFactory = workerFactory;
        this.onDataChangedObservable = onDataChangedObservable;
    }

    @Override
    public ConversationRepository getInteractor() {
        return new PersonalConversationInteractor(workerFactory.getNamed(PersonalConversationInteractor.class.getSimpleName()), onDataChangedObservable);
    }
}
