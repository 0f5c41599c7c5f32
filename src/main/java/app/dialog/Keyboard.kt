package app.dialog

import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard over this fragment's view, if it has one.
 */
fun Fragment.hideKeyboard() {
    view?.let { BackPressSupport.hideKeyboard(it.windowToken, it.context) }
}
