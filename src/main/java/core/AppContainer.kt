package core

import android.app.Application
import app.dialog.ApplicationComponent
import app.dialog.ComponentHolder

/** The running app's component: the Application (MainApp) holds it. */
object AppContainer {
    @JvmStatic
    operator fun get(application: Application): ApplicationComponent = (application as ComponentHolder).component

    @JvmStatic
    fun getComponent(application: Application) = get(application)

    @JvmStatic
    fun from(application: Application) = get(application)
}
