/*
 * Exercises FirebasePushService by calling onMessageReceived directly with RemoteMessages built
 * from a Bundle, then inspecting the NotificationManager through Robolectric's shadow. The first
 * test needs no running app and checks one notification's texts, its channel and its tap intent.
 * The second starts RunningApp signed in and posts four messages of different types. It then
 * delivers each notification's saved tap intent to the running activity and waits for the matching
 * fragment.
 */
package com.jalvevel.manager.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.jalvevel.manager.ui.root.RootActivity
import com.jalvevel.manager.ui.root.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message with a notification becomes a notification, showing its title and body, whose tap opens RootActivity with
 * the message's data as extras (what RootIntentViewModel reads: type, commentId, token,
 * contextId); a data-only message shows nothing. In the running app, each notification's tap opens
 * its own screen.
 */
@RunWith(RobolectricTestRunner::class)
class FirebasePushServiceTest {
    private val service = Robolectric.setupService(FirebasePushService::class.java)
    private val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Data pairs go straight into the bundle. The notification keys are added only when a title is
     * given, so a call without a title builds a data-only message.
     */
    private fun message(vararg data: Pair<String, String>, title: String? = null, body: String? = null) = RemoteMessage(Bundle().apply {
        data.forEach { putString(it.first, it.second) }
        if (title != null) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        }
    })

    @Test
    fun aPushBecomesANotificationThatOpensTheMatchingScreen() {
        service.onMessageReceived(message("type" to "conversationReply", "commentId" to "cm-1"))
        assertEquals(0, shadowOf(notifications).allNotifications.size)

        service.onMessageReceived(message("type" to "conversationReply", "commentId" to "cm-1", title = "Lea Holm replied to a comment", body = "Thanks, let's talk on Monday."))
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Lea Holm replied to a comment", shown.extras.getString("android.title"))
        // The body appears both as the plain text and as the big text, so the expanded
        // notification shows it in full.
        assertEquals(listOf("Thanks, let's talk on Monday.", "Thanks, let's talk on Monday."), listOf(shown.extras.getCharSequence("android.text")?.toString(), shown.extras.getCharSequence("android.bigText")?.toString()))
        // savedIntent is the Intent the PendingIntent wraps, read back through the shadow.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component!!.className)
        assertEquals(listOf("conversationReply", "cm-1"), listOf(tap.getStringExtra("type"), tap.getStringExtra("commentId")))
        // single() also fails if the service created more than one channel.
        assertEquals("General", shadowOf(notifications).notificationChannels.single().let { (it as android.app.NotificationChannel).id })
    }

    @Test
    fun eachNotificationsTapOpensItsOwnScreen() {
        val app = RunningApp()
        try {
            // Waits for the overview so that the taps below reach a RootActivity that is already
            // running.
            app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
            service.onMessageReceived(message("type" to "conversationReply", "commentId" to "cm-1", title = "Lea Holm replied"))
            service.onMessageReceived(message("type" to "sensitiveComments", "contextId" to "cx-sales", title = "New sensitive comments"))
            service.onMessageReceived(message("type" to "surveyReminder", "token" to "r-9", title = "The survey closes soon"))
            service.onMessageReceived(message("type" to "daily", "contextId" to "cx-team", title = "Today's comments"))
            // The notifications are keyed by title; the four titles differ, so each keeps its own
            // intent.
            val taps = shadowOf(notifications).allNotifications.associate { it.extras.getString("android.title") to shadowOf(it.contentIntent).savedIntent }
            fun tap(title: String, screen: String, shows: String? = null) {
                // newIntent delivers the saved intent to the activity already on screen. Each tap
                // must move away from whatever screen the previous tap opened.
                app.controller!!.newIntent(taps.getValue(title))
                // A tap passes once the fragment under the current screen tag has the expected
                // class and, if shows is given, that text is on screen.
                app.until(screen) { app.activity.supportFragmentManager.findFragmentByTag(app.screen())?.javaClass?.simpleName == screen && (shows == null || shows in app.texts()) }
            }
            tap("Lea Holm replied", "ConversationFragment")
            // The contextId is checked through the name it shows: cx-sales shows "Sales", and
            // cx-team on the last tap shows the team's name.
            tap("New sensitive comments", "CommentsTabsFragment", "Sales")
            tap("The survey closes soon", "SurveyPlayerFragment")
            tap("Today's comments", "CommentsTabsFragment", "Mia Jensen's team")
        } finally {
            // stop runs even when a wait times out, so the app does not outlive the test.
            app.stop()
        }
    }
}
