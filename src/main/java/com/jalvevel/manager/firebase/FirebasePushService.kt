/*
 * Turns incoming push messages into system notifications that open RootActivity, and passes push
 * token changes to the token repository from the app container. onMessageReceived copies the
 * message's data entries into the launch intent and wraps it in a one-shot immutable
 * PendingIntent. It then builds a big-text notification on the channel named by a string resource,
 * creates that channel on Android O and later, and posts the notification.
 */
package com.jalvevel.manager.firebase

import core.AppContainer
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.root.RootActivity
import kotlin.random.Random

class FirebasePushService : FirebaseMessagingService() {

   override fun onNewToken(pushToken: String) {
       // Called with each new token; the same registerDevice call receives null from
       // onDeletedMessages.
       AppContainer[application].pushComponent().tokenRepository().registerDevice(pushToken)
   }

   override fun onDeletedMessages() {
       AppContainer[application].pushComponent().tokenRepository().registerDevice(null)
   }

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
       val serverData = remoteMessage.data
       // Messages without a notification payload or without a title are dropped here, so data-only
       // messages never show anything.
       val notification = remoteMessage.notification ?: return
       val title = notification.title ?: return

       val intent = Intent(this, RootActivity::class.java).apply {
           addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
       }

       // Every data entry becomes a String extra, so the server data travels to RootActivity in
       // the intent extras.
       serverData.forEach { intent.putExtra(it.key, it.value) }

       // Intents that differ only in extras share a PendingIntent unless their request codes differ,
       // so each notification gets its own code and with it its own extras.
       val pending = PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

       val channelId = getString(R.string.push_notification_system_default_channel)
       val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

       val body = notification.body
       // With no body, the expanded text falls back to the title.
       val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body ?: title)

       val builder = NotificationCompat.Builder(this, channelId)
           .setSmallIcon(R.drawable.ic_logo)
           .setContentTitle(title)
           .setContentText(body)
           .setStyle(bigTextStyle)
           .setAutoCancel(true)
           .setSound(notificationSound)
           .setContentIntent(pending)

       // If the system service cannot be cast to NotificationManager, the message is dropped
       // silently.
       val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           // Runs for every message. The channel id doubles as its user-visible name.
           manager.createNotificationChannel(NotificationChannel(
               channelId,
               channelId,
               NotificationManager.IMPORTANCE_DEFAULT
           ))
       }

       // A random id keeps each notification separate instead of replacing the last one; only a
       // repeated id would replace an earlier notification.
       manager.notify(Random.nextInt(), builder.build())
   }
}
