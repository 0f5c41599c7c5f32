package com.jalvevel.manager

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import com.brasario.px.mobile.BrasarioPX
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * MainApp as Robolectric runs it (it picks Test<ApplicationName> by that name): the system grants
 * INTERNET before the BrasarioPX client is built, which refuses to build without it, and each
 * test's app sets the SDK's singleton and its client tags afresh, as a new process would; so it does
 * with the view model factory that holds the process's Application (ViewModels would otherwise be
 * built on an earlier test's app). Robolectric creates the manifest's content providers only when
 * they are asked for, so Picasso's and Firebase's (push registration needs it), which a device creates
 * before the app, are set up here.
 */
class TestMainApp : MainApp() {
    override fun onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        BrasarioPX.singleInstance = null
        BrasarioPX.trackingTags.clear()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        super.onCreate()
    }
}
