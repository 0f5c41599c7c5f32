package app.dialog

import androidx.databinding.ObservableBoolean

/**
 * A view that shows an image, or the initials in its place, as ViewStateController sets it; the two flags stay opposite.
 */
interface LoadingViewState {
    val showImage: ObservableBoolean
    val showInitials: ObservableBoolean
}
