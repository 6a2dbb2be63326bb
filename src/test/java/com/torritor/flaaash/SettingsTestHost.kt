package com.torritor.flaaash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.flaaash.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingItem
import unnamed.SettingKey
import unnamed.VipStore
import java.time.Duration

/**
 * The app as a user starts it: MainActivity (its onCreate ends with the integrity check, which refuses here; see
 * README "Start") with the home screen, and its settings screen opened from the home screen's settings button.
 */
class SettingsTestHost(intent: Intent? = null) {
    /**
     * Built from the given intent, or from none for a plain start.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
    val activity: MainActivity get() = controller.get()
    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController

    init {
        // create() must throw exactly RuntimeException, not a subclass: that is the refusal at the
        // end of MainActivity.onCreate. The lifecycle is then driven on by hand.
        assertEquals(RuntimeException::class.java, runCatching { controller.create() }.exceptionOrNull()?.javaClass)
        controller.start().postCreate(null).resume().visible()
        // Drains what the start posted so the home screen is in place.
        idle()
    }

    /** The view of the screen the nav host shows (a screen that is leaving may still be in the container). */
    fun <T : View> view(id: Int): T = page().requireView().findViewById(id)

    /**
     * The primary navigation fragment is the destination on show; !! fails when the nav host has
     * none.
     */
    private fun page() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Every settings screen opened here, kept so destroy() can unregister screens that never reach
     * onDestroyView.
     */
    private val opened = mutableListOf<SettingFragment>()

    /** Runs the main looper for [ms] of clock time (the settings button plays its animation first). */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Taps the settings button of the home screen. SettingFragment.onViewCreated ends with its package-manager
     * check, which refuses here (the binder is Robolectric's): the screen built before it is what is tried.
     */
    fun openSettings() {
        view<View>(R.id.img_setting).performClick()
        // Two seconds covers the button's animation and the navigation. The idle has to end in the
        // refusal, not finish cleanly.
        assertEquals(RuntimeException::class.java, runCatching { idle(2000) }.exceptionOrNull()?.javaClass)
        assertEquals(R.id.settingPage, nav.currentDestination?.id)
        opened += page() as SettingFragment
    }

    /** Taps the close button of the settings screen and lets its return transition end. */
    fun closeSettings() {
        view<View>(R.id.close).performClick()
        idle(1000)
        assertEquals(R.id.bookListPage, nav.currentDestination?.id)
    }

    /** The settings row of [key], laid out. */
    fun row(key: SettingKey): View =
        item((view<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter).items.indexOfFirst { it is SettingItem && it.key == key })

    /** The item at [position] of the screen's list, laid out. */
    fun item(position: Int): View {
        val list = view<RecyclerView>(R.id.recyclerView)
        // An exact 1080x8000 frame, so rows far down the list are bound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // Fails when the position has no view holder after this layout.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rightText(key: SettingKey) = row(key).findViewById<TextView>(R.id.text_right).text.toString()

    fun switch(key: SettingKey): SwitchMaterial = row(key).findViewById(R.id.switch_right)

    /** Taps the row of [key] and returns the dialog it opened, if any. */
    fun tap(key: SettingKey): AlertDialog? {
        row(key).performClick()
        idle()
        // null when the latest dialog is not an AlertDialog.
        return ShadowDialog.getLatestDialog() as? AlertDialog
    }

    /**
     * Each call consumes one started intent; when none is left, the non-null return type makes the
     * call throw.
     */
    fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Ends the activity, so that it no longer takes part in app-wide changes (the night mode, the VIP state): the
     * settings screens stop listening to VipStore, as their onDestroyView does (a refused screen never gets there).
     */
    fun destroy() {
        // Drains pending refusals first, so the fragment managers are read in their final state.
        settle()
        (opened + page().parentFragmentManager.fragments.filterIsInstance<SettingFragment>()).forEach {
            VipStore.removeVipListener(it)
            VipStore.removePayListener(it)
        }
        // Teardown errors are ignored; the host is finished either way.
        runCatching { controller.pause().stop().destroy() }
        settle()
    }

    /** Runs the main looper until [done] holds (answers from other threads arrive in between). */
    fun idleUntil(done: () -> Boolean) {
        // 200 rounds: 2 s of looper clock, and 2 s of real sleep so other threads can post their
        // answers.
        repeat(200) {
            idle(10)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Runs the main looper until a pass ends without a refusal (a restored screen meets its check again as it settles). */
    fun settle() {
        // At most 20 passes of 100 ms; after that it gives up without failing.
        repeat(20) { if (runCatching { idle(100) }.isSuccess) return }
    }
}
