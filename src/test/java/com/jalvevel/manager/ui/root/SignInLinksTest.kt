/*
 * Exercises the sign-in paths against the app's server: password with a reset mail, an emailed
 * code, a company choice, an SMS second factor, sign-out from the drawer, an identity-provider
 * redirect, and mail links. The server's store is read directly to fetch the codes recorded in its
 * outbox table and to confirm revoked tokens and removed devices. Tests that need extra accounts
 * add rows to the store's tables before the app starts. settle and the dialog helpers wrap
 * RunningApp so that waits fail with a message and dialog buttons are found inside the dialog's
 * window.
 */
package com.jalvevel.manager.ui.root

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import app.presenter.NavigationTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The sign-in steps, signing out, and the mail links the server answers, each driven from the
 * app's start against the stand-in as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class SignInLinksTest {
    private val app = RunningApp()
    /**
     * A getter, so each read asks the current server for its store instead of keeping one from
     * construction.
     */
    private val store get() = app.server.store()

    @After
    fun stop() = app.stop()

    /** The last code the stand-in "sent" of a kind to an address (its outbox table). */
    private fun sent(kind: String, to: String): String? = synchronized(store) {
        // Takes the newest matching row, so after a second send to the same address the later code
        // wins; null when no row matches.
        store.rows("outbox").lastOrNull { it.path("kind").asText() == kind && it.path("to").asText() == to }?.path("code")?.asText()
    }

    /**
     * The whole target is URL-encoded into one path segment: a colon becomes %3A and each slash
     * %2F, between a fixed prefix and suffix, as a click-tracking service wraps a link.
     */
    private fun tracked(link: String) = "https://click.example/CL0/" + URLEncoder.encode(link, "UTF-8") + "/1/0100abc"

    /**
     * Delivers the link as a VIEW intent to the running activity, as when a link is tapped outside
     * the app.
     */
    private fun open(link: String) = app.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** As RunningApp.until, but fails instead of hanging when the main looper never goes idle. */
    private fun settle(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            var tasks = 0
            // Runs at most 2000 queued tasks per round, so a looper that keeps posting work ends
            // the inner loop instead of spinning forever.
            while (!looper.isIdle && tasks++ < 2000) looper.runOneTask()
            check(looper.isIdle) { "the main looper never goes idle while waiting for $what" }
            if (condition()) return
            // The 20-second limit is checked only after the condition fails, so a condition met in
            // the last round still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen holds: ${app.texts()}" }
            // Pausing between rounds lets background work finish and post to the main looper.
            Thread.sleep(20)
        }
    }

    /**
     * Empty when the dialog is absent or not showing, so a wait on its text keeps waiting instead
     * of failing on null.
     */
    private fun dialogTexts(tag: String): List<String> =
        app.dialog(tag)?.takeIf { it.isShowing }?.window?.decorView?.let { app.texts(it) } ?: emptyList()

    /**
     * Throws when the dialog or its window is missing; call it only after a wait has seen the
     * dialog showing.
     */
    private fun dialogTap(tag: String, text: String) = app.target(app.dialog(tag)!!.window!!.decorView, text).performClick()

    private fun signInWithPassword(email: String, password: String) {
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type(email).tap("Continue").until("the methods") { "Sign in with password" in app.texts() }
        app.tap("Sign in with password").until("the password step") { app.editTexts().size == 1 }
        // Stops after tapping Sign in without waiting, since each caller waits for a different
        // next screen.
        app.type(password).tap("Sign in")
    }

    @Test
    fun forgotPasswordMailsTheResetAndTheStepSettles() {
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type("manager@acme.example").tap("Continue").until("the methods") { "Sign in with password" in app.texts() }
        app.tap("Sign in with password").until("the password step") { app.editTexts().size == 1 }
        app.tap("Forgot password?")
        // The screen text alone does not prove the mail was recorded, so the wait also needs the
        // reset row in the outbox.
        settle("the reset mail") {
            "We sent an email to manager@acme.example with a link to reset your password." in app.texts() && sent("password_reset", "manager@acme.example") != null
        }
        app.tap("Back to sign in").until("the password step again") { "Forgot password?" in app.texts() }
    }

    @Test
    fun theEmailedCodeSignsIn() {
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type("employee@acme.example").tap("Continue").until("the methods") { "Email me a sign-in code" in app.texts() }
        app.tap("Email me a sign-in code")
        settle("the code step") { "We sent a sign-in code to employee@acme.example. Enter it here." in app.texts() }
        // The code is read from the outbox, so the test types whatever code the server generated.
        app.type(sent("magic_code", "employee@acme.example")!!)
        app.tap("Continue")
        settle("the survey tab") { app.screen() == "survey_element" }
    }

    @Test
    fun severalCompaniesAskWhichOne() {
        signInWithPassword("multi@example.test", "multi-pass")
        app.until("the companies") { "Globex" in app.texts() }
        app.tap("Globex").until("Globex's overview") { app.screen() == "overview_element" && "70% participation" in app.texts() }
        assertEquals(listOf(NavigationTab.Overview, NavigationTab.Comments, NavigationTab.Improve), app.tabs())
    }

    @Test
    fun theSmsCodeRefusesAWrongCodeAndTakesTheRightOne() {
        signInWithPassword("twofactor@acme.example", "twofactor-pass")
        app.until("the second factor") { "Send the code by SMS" in app.texts() }
        app.tap("Send the code by SMS").until("the sent code") { "We sent a code to +******0002" in app.texts() }
        val code = sent("sms", "+4520000002")!!
        // Picks a wrong code that cannot equal the sent one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        app.type(if (code == "000000") "111111" else "000000")
        app.tap("Continue")
        app.until("the refusal") { "The code is wrong" in app.texts() }
        app.type(code)
        app.tap("Continue")
        app.until("the overview") { app.screen() == "overview_element" }
    }

    @Test
    fun signingOutFromTheDrawerRevokesTheTokenAndUnregistersTheDevice() {
        signInWithPassword("manager@acme.example", "manager-pass")
        // Waits until the device row exists, so the later check that it is gone shows that the
        // sign-out removed it.
        app.until("the registered device") { app.screen() == "overview_element" && store.rows("devices").any { it.path("account").asText() == "ac-manager" } }
        // Robolectric draws no frames, so an animated drawer never settles open.
        app.activity.binding.drawerLayout.openDrawer(Gravity.START, false)
        app.until("the drawer") { "Log out" in app.texts() }
        app.tap("Log out").until("the confirmation") { "Do you want to log out?" in dialogTexts("LogoutConfirmDialog") }
        dialogTap("LogoutConfirmDialog", "Log out")
        app.until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.until("the token revoked and the device gone") {
            // all is true on an empty list, so this part also holds for an account with no token
            // rows.
            store.rows("tokens").filter { it.path("account").asText() == "ac-manager" }.all { it.path("revoked").asBoolean() } &&
                store.rows("devices").none { it.path("account").asText() == "ac-manager" }
        }
    }

    @Test
    fun aNewSsoUserOfInitechGetsTheOverview() {
        // The account has no password and is added before the app starts, and the email step here
        // is expected to open the identity provider's page.
        store.table("accounts").addObject().put("id", "ac-nia").put("email", "nia@initech.example").putNull("password").put("twoFactor", false).put("cellphone", "+4520000011")
        store.table("employees").addObject().put("id", "em-nia").put("account", "ac-nia").put("company", "co-initech").put("firstName", "Nia").put("lastName", "Lund")
            .putNull("avatar").put("rights", "manager").apply { putArray("contexts").add("cx-initech") }
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type("nia@initech.example").tap("Continue")
        var browser: Intent? = null
        // nextStartedActivity hands out the recorded intent once, so it is kept in browser as soon
        // as it appears.
        app.until("the identity provider's page") { shadowOf(app.activity).nextStartedActivity?.also { browser = it } != null }
        val page = URL(browser!!.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holds the app link the provider sends
        // back, which is then opened as if the browser handed it over.
        page.instanceFollowRedirects = false
        open(page.getHeaderField("Location"))
        app.until("Initech's overview") { app.screen() == "overview_element" && "eNPS distribution" in app.texts() }
    }

    @Test
    fun mailLinksOpenTheServersRedirectAndASignInLinkForAnotherAddressSignsOutToIt() {
        store.table("accounts").addObject().put("id", "ac-hal").put("email", "hal@globex.example").put("password", "hal-pass").put("twoFactor", false).put("cellphone", "+4520000012")
        store.table("employees").addObject().put("id", "em-hal").put("account", "ac-hal").put("company", "co-globex").put("firstName", "Hal").put("lastName", "Berg")
            .putNull("avatar").put("rights", "manager").apply { putArray("contexts").add("cx-globex") }
        // A login mail link names an address; a redirect mail link names a path inside the app.
        store.table("mailLinks").addObject().put("id", "ml-hal").put("action", "login").put("email", "hal@globex.example")
        store.table("mailLinks").addObject().put("id", "ml-driver").put("action", "redirect").put("path", "/dashboard/driver/cat-workload?contextId=cx-sales")
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }

        // The link goes through the tracking wrapper, so the app must unwrap it before reading
        // mailLinkId.
        open(tracked("https://app.example/dashboard?mailLinkId=ml-driver"))
        app.until("Sales' workload") {
            // The fragment under the current screen tag is matched by class name, and its text
            // must show data from the redirect's context.
            app.activity.supportFragmentManager.findFragmentByTag(app.screen())?.javaClass?.simpleName == "CategoryFragment" && "55 detractors" in app.texts()
        }

        // This login link is for a different address than the signed-in one, so the app asks
        // before signing out.
        open(tracked("https://app.example/dashboard?mailLinkId=ml-hal"))
        app.until("the question") { "This link is for hal@globex.example. Log out and open it with that account?" in dialogTexts("OpenLinkConfirmDialog") }
        dialogTap("OpenLinkConfirmDialog", "Log out and continue")
        app.until("the sign-in with the link's address") { "Sign in with your work email." in app.texts() && "hal@globex.example" in app.texts() }
        assertTrue(store.rows("tokens").filter { it.path("account").asText() == "ac-manager" }.all { it.path("revoked").asBoolean() })
    }
}
