/*
 * Posts a reminder notification for each alarm broadcast, but on device boot calls
 * RemindScheduler.reschedule instead. On the notification path it makes sure the "remind" channel
 * exists, reads the id, title and subtitle extras, and wraps a launch of MainActivity in a
 * PendingIntent. It then builds the notification and posts it. The same id keys both the
 * PendingIntent and the notification.
 */
package com.torritor.flaaash.remind

import com.torritor.flaaash.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torritor.flaaash.MainActivity
import unnamed.RemindScheduler

class AlarmReceiver : BroadcastReceiver() {
    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val nm: NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
            // The channel id must match the one given to the builder below, because on API 26+ a
            // notification on an unknown channel is not shown.
            val channel = NotificationChannel("remind", "Remind", NotificationManager.IMPORTANCE_HIGH)
            nm?.createNotificationChannel(channel)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            RemindScheduler.reschedule(context)
        } else {
            createChannel(context)
            // A missing extra gives 0, so alarms without an id share one slot and replace each
            // other.
            val id = intent.getIntExtra("id", 0)
            val title = intent.getStringExtra("title")
            val subtitle = intent.getStringExtra("subtitle")
            val launcherIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Using id as the request code keeps each reminder's PendingIntent separate, and
            // FLAG_UPDATE_CURRENT refreshes an existing one.
            val pendingIntent = PendingIntent.getActivity(context, id, launcherIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(context, "remind")
                    .setSmallIcon(R.drawable.ic_small_icon)
                    .setContentTitle(title)
                    .setContentText(subtitle)
                    .setContentIntent(pendingIntent)
                    .setPriority(1)
                    .setCategory("reminder")
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
            val nm: NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
            nm?.notify(id, builder.build())
        }
    }

    companion object
}
