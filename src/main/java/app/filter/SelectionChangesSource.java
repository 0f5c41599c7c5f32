/*
 * Implements SelectionChangesProvider by handing out one ObserverRegistry fixed at construction.
 * It is either the registry passed in or the one taken from the repository.
 */
package app.filter;

import app.observer.ObserverRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionChangesSource implements SelectionChangesProvider {
    public final ObserverRegistry<SelectedFilter> selectionChanges;
    @Override
    public ObserverRegistry<SelectedFilter> getSelectionChanges() { return selectionChanges; }
    
    public SelectionChangesSource(FilterPresenter2 selectedFilterRepositoryWorkerDispatcher,ObserverRegistry<SelectedFilter> filterSelectionChangedObservable,int $default) {
        // The observable is always taken from the repository when bit 2 is set; otherwise the passed one is used
        ObserverRegistry<SelectedFilter> observable;
        // For example, $default 2 or 3 takes getSelectedFilter() from the repository and ignores
        // the second argument. $default 0 uses the argument itself.
        if(($default&2)!=0) {
            observable=selectedFilterRepositoryWorkerDispatcher.getSelectedFilter();
        }else {
            observable=filterSelectionChangedObservable;
        }
        // These checks run after the registry is chosen, so they validate whichever source was
        // picked.
        Intrinsics.checkNotNullParameter(selectedFilterRepositoryWorkerDispatcher,"selectedFilterRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(observable,"filterSelectionChangedObservable");
        selectionChanges=observable;
    }
}
