package common

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * Hands the field's view to block: at once when the field holds one, otherwise once, when it is
 * first set.
 */
fun <T : Any> ObservableField<T>.findView(block: (T) -> Unit) {
    val current = get()
    if (current != null) {
        block(current)
        return
    }
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val view = get() ?: return
            removeOnPropertyChangedCallback(this)
            block(view)
        }
    })
}
