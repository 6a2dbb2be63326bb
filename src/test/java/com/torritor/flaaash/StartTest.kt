package com.torritor.flaaash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Kv

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsWithItsStore() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FlaaashApp)
        assertEquals(1, Kv.get().getInt("cold_launch_count", 0))
    }
}
