package com.jalvevel.manager

import android.Manifest
import com.brasario.px.mobile.BrasarioPX
import org.robolectric.Shadows

/**
 * MainApp as Robolectric runs it (it picks Test<ApplicationName> by that name): the system grants
 * INTERNET before the BrasarioPX client is built, which refuses to build without it, and each
 * test's app sets the SDK's singleton and its client tags afresh, as a new process would.
 */
class TestMainApp : MainApp() {
    override fun onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        BrasarioPX.singleInstance = null
        BrasarioPX.trackingTags.clear()
        super.onCreate()
    }
}
