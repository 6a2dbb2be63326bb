/*
 * Checks that the more-apps page fills its list from the server's MyApp rows and sorts them by
 * their order field, not by the order they were stored. The rows go on the per-test server from
 * CloudServerRule. The fragment is attached to a bare activity, and the test waits until the
 * adapter holds three items before it lays the list out and reads the names.
 */
package com.torritor.flaaash

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.setting.MoreAppFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudMoreAppsTest {
    @get:Rule
    val cloud = CloudServerRule()

    /**
     * Builds one MyApp row. The expected names below match nameEng, not the -zh or -tw variants,
     * and order decides where the row lands.
     */
    private fun app(name: String, order: Int) = mapOf<String, Any>(
        "icon" to "", "name" to "$name-zh", "nameFan" to "$name-tw", "nameEng" to name,
        "desc" to "", "descFan" to "", "descEng" to "$name for you", "pkgName" to "com.example.$order", "order" to order,
    )

    @Test
    fun moreAppsListsTheServersAppsInItsOrder() {
        // Notes is stored first with order 2, so a list kept in storage order would fail the
        // assertion.
        cloud.server.put("MyApp", app("Notes", 2))
        cloud.server.put("MyApp", app("Timer", 1))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreAppFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Three items: the two apps at positions 1 and 2, plus the one at position 0 that the name
        // check skips.
        waitFor { list.adapter!!.itemCount == 3 }

        // Robolectric does not lay views out by itself, so this measure and layout are what create
        // view holders for positions 1 and 2.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val names = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_app_name).text }
        assertEquals(listOf("Timer", "Notes"), names)
    }
}
