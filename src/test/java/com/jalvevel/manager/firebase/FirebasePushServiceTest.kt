package com.jalvevel.manager.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.jalvevel.manager.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message with a notification becomes a notification whose tap opens RootActivity with
 * the message's data as extras (what RootIntentViewModel reads: type, commentId, token,
 * contextId); a data-only message shows nothing. Waits for the start (RootActivity, AppContainer).
 */
@RunWith(RobolectricTestRunner::class)
class FirebasePushServiceTest {
    private val service = Robolectric.setupService(FirebasePushService::class.java)
    private val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun message(vararg data: Pair<String, String>, title: String? = null) = RemoteMessage(Bundle().apply {
        data.forEach { putString(it.first, it.second) }
        if (title != null) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
        }
    })

    @Test
    fun aPushBecomesANotificationThatOpensTheMatchingScreen() {
        service.onMessageReceived(message("type" to "conversationReply", "commentId" to "cm-1"))
        assertEquals(0, shadowOf(notifications).allNotifications.size)

        service.onMessageReceived(message("type" to "conversationReply", "commentId" to "cm-1", title = "Lea Holm replied to a comment"))
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Lea Holm replied to a comment", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component!!.className)
        assertEquals(listOf("conversationReply", "cm-1"), listOf(tap.getStringExtra("type"), tap.getStringExtra("commentId")))
        assertEquals("General", shadowOf(notifications).notificationChannels.single().let { (it as android.app.NotificationChannel).id })
    }
}
