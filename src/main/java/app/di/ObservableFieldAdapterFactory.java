/*
 * Hands out a new ObservableFieldAdapter on each createAdapter call, each bound to the
 * TaskFactory's default launcher. The type parameters are chosen by the caller and are not
 * constrained here.
 */
package app.di;

import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;
import app.dialog.ObservableAdapterFactory;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableFieldAdapterFactory implements ObservableAdapterFactory {

    public final TaskFactory workerFactory;

    public ObservableFieldAdapterFactory(TaskFactory workerFactory) {
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        this.workerFactory = workerFactory;
    }

    @Override
    public <ViewModelData, InteractorResponse> ObservableFieldAdapter<ViewModelData, InteractorResponse> createAdapter() {
        return new ObservableFieldAdapter<>(this.workerFactory.getDefault());
    }
}
