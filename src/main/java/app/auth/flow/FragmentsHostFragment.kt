package app.auth.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import app.databinding.ViewPagerBinding2
import app.dialog.Availability
import app.dialog.MainThreadDelayer
import app.presenter.DisplayElement
import app.root.BaseFormFragment
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.root.RootActivity
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * The login screen: a pager over the login steps of one StepNavigator, which the fragment's view
 * model keeps. The flow completes the LoginElement being shown; back goes to the previous step.
 */
class FragmentsHostFragment : BaseFormFragment(), Availability {

    internal lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.apply {
            stepHolder.setIfAbsent {
                val login = rootComponent.displayElementEvents.value?.value as DisplayElement.LoginElement
                val services = AuthStepServices(
                    appComponent.teams.authInteractor,
                    login.completion,
                    SsoLoginHelperImpl(rootComponent, rootComponent),
                    MainThreadDelayer()
                )
                StepNavigator(services, appComponent)
            }
        }
        // The session exists once the flow completes the login: the login leaves the root's screens
        // and its back stack, with the tags of the screens it replaced, as a cold start has none.
        val hostRef = WeakReference(this)
        loginViewModel.stepHolder.get()!!.stepFactory.loginFlowCompletion.onSuccess {
            val host = hostRef.get()
            if (host != null && host.isAdded) {
                (host.requireActivity() as RootActivity).rootViewModel.tagStack.clear()
                host.parentFragmentManager.beginTransaction().remove(host).commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewPagerBinding2>(inflater, R.layout.authentication_fragment, container, false).run {
            lifecycleOwner = this@FragmentsHostFragment
            setViewModel(loginViewModel.stepHolder.get())
            executePendingBindings()
            root
        }

    override fun isEnabled() = loginViewModel.isEnabled()

    companion object
}
