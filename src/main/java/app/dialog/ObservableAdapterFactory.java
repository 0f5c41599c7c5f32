/*
 * Contract that creates ObservableFieldAdapter instances for any pair of type arguments.
 */
package app.dialog;

import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;

public interface ObservableAdapterFactory {

    <ViewModelData, InteractorResponse> ObservableFieldAdapter<ViewModelData, InteractorResponse> createAdapter();
}
