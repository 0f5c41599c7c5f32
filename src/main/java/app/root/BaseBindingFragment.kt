/*
 * Base fragment that publishes its created view through an observable field and gives subclasses
 * empty show and hide hooks plus a root-activity cast.
 */
package app.root

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.jalvevel.manager.ui.root.RootActivity

open class BaseBindingFragment : Fragment() {

    // State

    val viewObservable = ObservableField<View>()

    // Life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers receive the new view each time it is recreated.
        viewObservable.set(view)

    }

    open fun onFragmentShown() { }

    open fun onFragmentHidden() { }

    // Convenience

    fun getRootActivity() = activity as? RootActivity
}
