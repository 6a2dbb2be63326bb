/*
 * Checks the application start. The Robolectric application is FlaaashApp, and its cold launch
 * counter already reads 1 when a test runs. Creating MainActivity throws a bare RuntimeException
 * from onCreate, yet the nav host it set up before that already has bookListPage as its start and
 * current destination.
 */
package com.torritor.flaaash

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Kv

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsWithItsStore() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FlaaashApp)
        assertEquals(1, Kv.get().getInt("cold_launch_count", 0))
    }

    @Test
    fun mainActivitySetsUpTheNavHostThenTheCheckRefuses() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val refusal = assertThrows(RuntimeException::class.java) { controller.create() }
        assertEquals(RuntimeException::class.java, refusal.javaClass)
        assertNull(refusal.message)
        // The top frame being onCreate shows that the throw comes from onCreate itself, not from a
        // call below it.
        assertEquals("onCreate", refusal.stackTrace[0].methodName)
        // Idling runs the nav host's pending fragment work before the graph is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        assertEquals(R.id.bookListPage, host.navController.graph.startDestinationId)
        assertEquals(R.id.bookListPage, host.navController.currentDestination?.id)
    }
}
