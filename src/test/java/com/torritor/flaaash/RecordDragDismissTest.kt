/*
 * Checks that ElasticDragDismissFrameLayout follows a nested pull past the list's top and gives
 * the drag back. An unconsumed pull of 60 px moves it down, and an opposite pre-scroll of 60 px is
 * consumed in full and returns it to rest.
 */
package com.torritor.flaaash

import android.app.Activity
import android.view.View
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordDragDismissTest {
    @Test
    fun aPullUnwindsWhenTheFingerGoesBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dragDismissDistance, "100px").build()
        val layout = ElasticDragDismissFrameLayout(activity, attrs)
        val list = View(activity)
        // dyUnconsumed of -60 is a pull the list could not take, past its top.
        layout.onNestedScroll(list, 0, 0, 0, -60)
        assertTrue(layout.translationY > 0)
        val consumed = IntArray(2)
        layout.onNestedPreScroll(list, 0, 60, consumed)
        assertEquals(60, consumed[1])
        assertEquals(0f, layout.translationY)
    }
}
