package app.dialog

import androidx.databinding.ObservableBoolean

/**
 * A view with a label that ViewStateController shows or hides; the two flags stay opposite.
 */
interface LoadingViewState {
    val showLabel: ObservableBoolean
    val hideLabel: ObservableBoolean
}
