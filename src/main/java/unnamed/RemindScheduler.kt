/*
 * Sets and cancels a daily reminder alarm at 21:00 that goes to AlarmReceiver, and turns that
 * receiver component on or off. alarmIntent builds the same PendingIntent each time, so the intent
 * passed to cancel matches the one that was scheduled. reschedule arms the alarm again only when
 * "remind_switch" in Kv is true, and it is false by default.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.torritor.flaaash.R
import com.torritor.flaaash.remind.AlarmReceiver
import java.util.Calendar

/**
 * The daily reminder: an inexact daily alarm that AlarmReceiver turns into a notification, and the
 * boot receiver that arms it again after a restart. "remind_switch" in the app's store says whether
 * it is on.
 */
object RemindScheduler {
    /**
     * Used both as the PendingIntent request code and as the "id" extra. cancelAlarm finds the
     * scheduled alarm only while this value stays the same.
     */
    private const val REMIND_ID = 0
    private const val REMIND_HOUR = 21

    private fun alarmIntent(context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("id", REMIND_ID)
            .putExtra("title", context.getString(R.string.app_name))
            .putExtra("subtitle", context.getString(R.string.remind_notification_text))
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists,
        // so the title and text are read from resources again on every call.
        return PendingIntent.getBroadcast(
            context, REMIND_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun nextTime(): Long {
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, REMIND_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The alarm is set for today at 21:00 if that time is still ahead, otherwise for tomorrow.
        // At 20:59 it fires a minute later; at exactly 21:00:00.000, or at 22:30, it moves to the
        // next day.
        if (next.timeInMillis <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_YEAR, 1)
        return next.timeInMillis
    }

    fun scheduleAlarm(context: Context) {
        // If the AlarmManager service is unavailable, no alarm is set. Because the alarm is
        // inexact, the system may shift each daily delivery.
        ContextCompat.getSystemService(context, AlarmManager::class.java)
            ?.setInexactRepeating(AlarmManager.RTC_WAKEUP, nextTime(), AlarmManager.INTERVAL_DAY, alarmIntent(context))
    }

    fun cancelAlarm(context: Context) {
        ContextCompat.getSystemService(context, AlarmManager::class.java)?.cancel(alarmIntent(context))
    }

    fun enableBootReceiver(context: Context) {
        setBootReceiver(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    }

    fun disableBootReceiver(context: Context) {
        setBootReceiver(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
    }

    /** After a reboot: arms the alarm again when the reminder is on. */
    fun reschedule(context: Context) {
        if (Kv.get().getBoolean("remind_switch", false)) scheduleAlarm(context)
    }

    /**
     * Changes the enabled state of the AlarmReceiver component itself. DONT_KILL_APP keeps the
     * running process alive while the state changes.
     */
    private fun setBootReceiver(context: Context, state: Int) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, AlarmReceiver::class.java), state, PackageManager.DONT_KILL_APP
        )
    }
}
