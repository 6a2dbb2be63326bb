/*
 * Exercises custom options from the record page. Without VIP, the customizable "+" cell only opens
 * an explanatory dialog. With VIP, it opens the option editor, where an option is added, renamed
 * and deleted, each step checked in the database and then in the page's list. Each save is
 * followed by settle for Room, a pause for the navigation back, and a second settle for the list.
 */
package com.torritor.flaaash

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.torritor.flaaash.db.model.OptionData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BookCategory
import unnamed.VipStore

@RunWith(RobolectricTestRunner::class)
class RecordOptionTest {
    private val host = RecordTestHost.recordPage()

    @After
    fun close() = host.close()

    /**
     * The named option's position in the page's list, or -1 while it is absent, so settle can wait
     * on it.
     */
    private fun option(name: String) = host.find(R.id.option_recycler_view) { it is OptionData && it.optionName == name }

    private fun names() = runBlocking { host.db.optionDao.getByBook("b1") }.map { it.optionName }

    /** Opens the option editor from the record page through the option at [position]. */
    private fun edit(position: Int, name: String) {
        host.tapCell(R.id.option_recycler_view, position)
        assertEquals(R.id.editOptionPage, host.nav.currentDestination!!.id)
        host.view<EditText>(R.id.edit_text_option_name).setText(name)
    }

    @Test
    fun addsRenamesAndDeletesAnOptionOnceVip() {
        // The wait asks for a position above 0, so default options come ahead of the "+" cell in
        // the list.
        host.settle { host.find(R.id.option_recycler_view) { it is OptionData && it.isCustomize } > 0 }
        val add = host.find(R.id.option_recycler_view) { it is OptionData && it.isCustomize }
        host.tapCell(R.id.option_recycler_view, add)
        // Not VIP: the "+" only explains that custom options need VIP.
        assertEquals(R.id.editRecordPage, host.nav.currentDestination!!.id)
        // Robolectric keeps the latest dialog shown; its title must be the VIP explanation.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(host.activity.getString(R.string.custom_option_vip_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // From here custom options are allowed, so the same "+" cell opens the editor.
        VipStore.markVip()
        edit(add, "Coffee")
        // A new option needs a category; the food category is picked in the editor's list before
        // saving.
        host.tapCell(R.id.recycler_view, host.find(R.id.recycler_view) { it == BookCategory.NORMAL_FOOD })
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle { "Coffee" in names() }
        host.pause()
        host.settle { option("Coffee") >= 0 }

        // The first tap selects Coffee; the second tap, inside edit, opens its editor.
        host.tapCell(R.id.option_recycler_view, option("Coffee"))
        edit(option("Coffee"), "Tea")
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle { "Tea" in names() && "Coffee" !in names() }
        host.pause()
        host.settle { option("Tea") >= 0 }

        // Two taps again open Tea's editor, where delete removes it and returns to the record
        // page.
        host.tapCell(R.id.option_recycler_view, option("Tea"))
        host.tapCell(R.id.option_recycler_view, option("Tea"))
        host.view<MaterialButton>(R.id.btn_delete).performClick()
        host.settle { "Tea" !in names() }
        host.pause()
        assertEquals(R.id.editRecordPage, host.nav.currentDestination!!.id)
    }

    /** The VIP edit tip waits a second after the page shows; a page left before then is not touched by it. */
    @Test
    fun aVipUserLeavesThePageBeforeItsEditTip() {
        VipStore.markVip()
        val first = host.find(R.id.option_recycler_view) { it is OptionData && !it.isCustomize }
        // The first option is the one selected; tapping it again opens its editor.
        host.tapCell(R.id.option_recycler_view, first)
        assertEquals(R.id.editOptionPage, host.nav.currentDestination!!.id)
        host.nav.popBackStack()
        host.settle { host.find(R.id.option_recycler_view) { it is OptionData } >= 0 }
        // cell, not tapCell: the click comes before the clock moves, and the pause then lets a
        // full second pass, long enough for the tip's delay.
        host.cell(R.id.option_recycler_view, first).performClick()
        host.pause()
        // The editor is still on top after that second, so the tip's delayed work did not act on
        // the page that was left.
        assertEquals(R.id.editOptionPage, host.nav.currentDestination!!.id)
    }
}
