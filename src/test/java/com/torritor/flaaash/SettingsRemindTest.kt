/*
 * Checks the daily reminder without the settings page. The boot broadcast re-arms the alarm when
 * the stored switch is on, and the alarm's PendingIntent, when sent, posts the notification.
 * Robolectric's shadow AlarmManager and NotificationManager expose what was scheduled and what was
 * posted.
 */
package com.torritor.flaaash

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Kv
import java.util.Calendar

/** The daily reminder, from its own start: the boot broadcast re-arms it, and the alarm's broadcast posts it. */
@RunWith(RobolectricTestRunner::class)
class SettingsRemindTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Delivers the boot broadcast and idles the main looper so the receiver runs before anything
     * is checked.
     */
    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bootReArmsTheReminderAndTheAlarmShowsItsNotification() {
        // The switch is read at boot; with it unset, boot arms nothing, as the second test checks.
        Kv.get().putBoolean("remind_switch", true)
        boot()
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The alarm repeats daily and first fires at hour 21, local time.
        assertEquals(21, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        // Sends the alarm's PendingIntent as AlarmManager would when it fires, then idles so the
        // notification gets posted.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Flaaash", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.remind_notification_text), shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun bootArmsNothingWhileTheReminderIsOff() {
        boot()
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
