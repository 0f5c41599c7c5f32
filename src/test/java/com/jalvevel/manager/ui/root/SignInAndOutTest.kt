/*
 * Drives a whole session through RunningApp. The first test walks a signed-out start through the
 * email, method and password steps to the overview, then checks back, the drawer's version line
 * and logout against the fragment manager and the drawer layout. The second test starts signed in,
 * stops the server and switches to the comments tab to see the connection message.
 */
package com.jalvevel.manager.ui.root

import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import com.jalvevel.manager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A session's screens around the tabs: back after sign-in, the drawer's version and logout, and
 * the comments screens without the server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInAndOutTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own RunningApp and no
     * session carries over.
     */
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    @Test
    fun afterSignInBackStaysOnTheTabsAndLoggingOutClosesTheDrawer() {
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type("manager@acme.example").tap("Continue").until("the methods") { "Sign in with password" in app.texts() }
        app.tap("Sign in with password").until("the password step") { app.editTexts().size == 1 }
        app.type("manager-pass").tap("Sign in").until("the overview") { app.screen() == "overview_element" && "eNPS distribution" in app.texts() }

        // As after a cold start with a stored session: the sign-in is gone, back leaves the first tab showing.
        app.activity.onBackPressed()
        app.until("back") { true }
        assertEquals("overview_element", app.screen())
        // Only the overview fragment is left in the fragment manager, so the sign-in screens were
        // removed rather than hidden.
        assertEquals(listOf("overview_element"), app.activity.supportFragmentManager.fragments.map { it.tag })

        val drawer = app.activity.binding.drawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        val version = app.activity.packageManager.getPackageInfo(app.activity.packageName, 0)
        // The expected line is built from the installed package info, so the check follows
        // whatever versionName and versionCode the build declares.
        app.until("the drawer") { "Version ${version.versionName} (${version.versionCode})" in app.texts() }
        app.tap("Log out").until("the confirmation") { (app.activity.supportFragmentManager.findFragmentByTag("LogoutConfirmDialog") as? DialogFragment)?.dialog?.isShowing == true }
        // The drawer also holds a Log out entry, so the confirming button is looked up inside the
        // dialog's own window.
        app.target(app.dialog("LogoutConfirmDialog")!!.window!!.decorView, "Log out").performClick()
        app.until("the sign-in again") { "Sign in with your work email." in app.texts() }
        assertTrue(!drawer.isDrawerVisible(GravityCompat.START))
    }

    @Test
    fun withTheServerStoppedTheCommentsScreensSayThereIsNoConnection() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" && "eNPS distribution" in app.texts() }
        // The server stops only after the overview has loaded, so just the later comments request
        // finds no connection.
        app.server.stop()
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the message") { app.screen() == "comments_element" && "No internet connection." in app.texts() }
        // The generic load-failure text must not appear next to the connection message.
        assertTrue("We could not load this. Please try again." !in app.texts())
    }
}
