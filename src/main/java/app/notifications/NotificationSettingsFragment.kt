/*
 * Shows the push notification settings screen by binding a settings presenter held in
 * PushSettingsViewModel to the inflated layout. onCreate must run before onCreateView, because it
 * assigns the lateinit view model that onCreateView reads.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.PushSettingsBinding
import app.dialog.BackPressCallback
import app.navigation.NavigationClickHandler
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class NotificationSettingsFragment : BaseFormFragment() {

    @JvmField val backPressCallback = object : BackPressCallback {
        override fun onBackPressed() {
            // activity is null once the fragment is detached, and in that case the press is
            // ignored.
            activity?.onBackPressed()
        }
    }

    internal lateinit var androidViewModel: PushSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(PushSettingsViewModel::class.java)
        // Inside apply, this is the view model, which is handed to PushSettingsFactory, and the
        // factory runs only through setIfAbsent.
        androidViewModel.apply { settingsState.setIfAbsent { PushSettingsFactory(this).invoke() as PushSettingsPresenter } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        androidViewModel.trackEvent("notificationSettings")
        return PushSettingsBinding.inflate(
            layoutInflater,
            container,
            false
        ).run {
            lifecycleOwner = this@NotificationSettingsFragment
            setViewModel(androidViewModel.settingsState.get())
            // Applies the bindings now, so the returned view already shows the presenter's values.
            executePendingBindings()
            toolbar.setNavigationOnClickListener(NavigationClickHandler(this@NotificationSettingsFragment))

            root
        }
    }

    companion object
}
