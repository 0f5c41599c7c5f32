/*
 * Keeps the current ActionEvent in an ObservableField so bindings see each state change, alongside
 * a map from states to IntArrayHolder values.
 */
package app.dialog;

import androidx.databinding.ObservableField;

import java.util.Map;

public final class StateHolder {

    public final Map<ActionEvent, IntArrayHolder> stateMap;

    public final ObservableField<ActionEvent> state;

    public StateHolder(Map<ActionEvent, IntArrayHolder> stateMap, ActionEvent initialState) {
        this.stateMap = stateMap;
        this.state = new ObservableField<>(initialState);
    }

    public final void setState(ActionEvent state) {
        this.state.set(state);
    }
}
