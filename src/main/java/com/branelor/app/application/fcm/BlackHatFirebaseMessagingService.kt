/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications and hands
 * refreshed registration tokens to a subscription sync job. onMessageReceived reads the title,
 * body and routing fields from the data map. It packs the routing fields into a one-shot
 * PendingIntent that opens MainActivity, makes sure the "Default" channel exists, and posts a
 * notification under a time-derived ID. onNewToken runs SubscriptionSyncJob in the injected
 * coroutine scope.
 */
package com.branelor.app.application.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import app.auth.api.AuthRepository
import app.fcm.sync.SubscriptionSyncJob
import com.branelor.app.main.activity.MainActivity
import com.branelor.palmsc.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import subscriptions.GetSubscriptionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications3.FirstOrgPushSubscriber
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt generates the Hilt_ base class, which injects the lateinit fields when the service is
 * created; reading them before that throws.
 */
@AndroidEntryPoint
class BlackHatFirebaseMessagingService : Hilt_BlackHatFirebaseMessagingService() {

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var firstOrgPushSubscriber: FirstOrgPushSubscriber

    @Inject
    lateinit var getSubscriptionsUseCase: GetSubscriptionsUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map are skipped entirely, so a payload that carries only a
        // notification part posts nothing from here.
        remoteMessage.data.takeIf(Map<String, String>::isNotEmpty)?.run {
            // The title falls back from the data key to the notification title to the app name, so
            // it is never null; the body has no final fallback and may be null.
            val title: String? = this["title"] ?: remoteMessage.notification?.title ?: getString(R.string.app_name)
            val body: String? = this["message"] ?: this["body"] ?: remoteMessage.notification?.body
            // A value that is not a whole number makes toLong throw, so the handler stops before
            // any notification is built.
            val secondaryOrganizationId = this["secondary_organization_id"]?.toLong()
            val content = this["content"]
            val contentType = this["content_type"]

            // PendingIntent is a token that we pass to another application e.g. the Notification Manager,
            // which allows the Notification Manager to perform the operation `intent` on behalf of us
            val pendingIntent: PendingIntent = Intent(this@BlackHatFirebaseMessagingService, MainActivity::class.java).run {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Send data to the activity
                this.putExtra("open_notifications_section", secondaryOrganizationId)
                this.putExtra("content", content)
                this.putExtra("content_type", contentType)
                // Ensure we always have unique value for PendingIntent via UUID.
                @SuppressLint("NewApi") val uuid = UUID(SystemClock.elapsedRealtime(), 0)
                // The request code is the low 32 bits of elapsedRealtime: at 5,000,000,000 ms,
                // toInt gives 705,032,704. The two flags are separate bits, so adding them equals
                // OR-ing them.
                @SuppressLint("UnspecifiedImmutableFlag") PendingIntent.getActivity(
                    this@BlackHatFirebaseMessagingService, uuid.mostSignificantBits.toInt(), this, PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_ONE_SHOT
                )
            }

            val notificationSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26. Recreating the same ID on each message leaves an
            // existing channel's user settings unchanged. The ID must match the one passed to the
            // builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }

            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this@BlackHatFirebaseMessagingService, "Default").apply {
                    // Priority and sound take effect only below API 26; on newer versions the
                    // channel decides them.
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setSmallIcon(R.drawable.ic_push_notification)
                    setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_push_notification))
                    setContentTitle(title)
                    setContentText(body)
                    setAutoCancel(true)
                    setSound(notificationSoundUri)
                    setContentIntent(pendingIntent)
                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(body)
                    setStyle(style)
                }

            // Use the current system time (in milliseconds) as `notificationId`, since it is
            // unlikely to collide with the ID of an open notification
            notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        }
    }

    /**
     * launch returns a Job, and the trailing let {} turns the expression into Unit to match the
     * override's return type. The sync runs in the injected scope, not in one tied to this
     * service.
     */
    override fun onNewToken(newFCMToken: String) = applicationScope.launch {
        SubscriptionSyncJob(this@BlackHatFirebaseMessagingService, newFCMToken).invoke(this)
    }.let {}
}
