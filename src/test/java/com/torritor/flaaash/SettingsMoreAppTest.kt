package com.torritor.flaaash

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.setting.MoreAppFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsMoreAppTest {
    @Test
    fun moreAppsShowsTheTeamHeaderAndWritesToTheTeam() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Hosted on its own: the app's nav graph inflates only once the book models build (its arguments name them).
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreAppFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        activity.findViewById<TextView>(R.id.text_team_email).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto", sent.data!!.scheme)
    }
}
