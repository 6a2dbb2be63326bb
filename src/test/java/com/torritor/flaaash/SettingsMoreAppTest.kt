/*
 * Opens the more-apps page from settings through SettingsTestHost and waits for its list to fill.
 * It then taps the team e-mail in the first row and checks that the intent started is a SENDTO
 * with a mailto address.
 */
package com.torritor.flaaash

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingKey

@RunWith(RobolectricTestRunner::class)
class SettingsMoreAppTest {
    @Test
    fun moreAppsOpenFromSettingsAndWriteToTheTeam() {
        val app = SettingsTestHost()
        app.openSettings()
        app.tap(SettingKey.MoreApp)
        app.idle(1000)
        assertEquals(R.id.moreAppPage, app.nav.currentDestination?.id)
        // The list can still be empty right after navigating, so the wait is on its item count.
        app.idleUntil { app.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        app.item(0).findViewById<TextView>(R.id.text_team_email).performClick()
        // The tap leaves the app, so its outcome is seen only as the intent started.
        val sent = app.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto", sent.data!!.scheme)
        app.destroy()
    }
}
