/*
 * Drives the record page through picking a currency: tapping the currency label opens the
 * select-currency dialog, tapping the USD row returns to the record page, and saving stores the
 * record in USD. settle polls between frames until the dialog's list or the database has caught
 * up, because Room writes off the main thread.
 */
package com.torritor.flaaash

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CurrencyItem

@RunWith(RobolectricTestRunner::class)
class RecordCurrencyTest {
    private val host = RecordTestHost.recordPage()

    @After
    fun close() = host.close()

    @Test
    fun picksAnotherCurrencyForTheRecord() {
        // The book's currency first.
        host.settle { host.view<TextView>(R.id.text_currency).text.toString() == "¥" }
        host.view<TextView>(R.id.text_currency).performClick()
        // Lets the navigation to the dialog finish before its destination is read.
        host.pause()
        assertEquals(R.id.selectCurrencyDialog, host.nav.currentDestination!!.id)
        // The dialog's list fills after it opens, so the test waits for a currency row first.
        host.settle { host.find(R.id.recycler_view) { it is CurrencyItem } >= 0 }
        host.tapCell(R.id.recycler_view, host.find(R.id.recycler_view) { it is CurrencyItem && it.currency.code == "USD" })

        assertEquals(R.id.editRecordPage, host.nav.currentDestination!!.id)
        assertEquals("$", host.view<TextView>(R.id.text_currency).text.toString())
        host.view<EditText>(R.id.edit_text_cost).setText("8")
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle { runBlocking { host.db.recordDao.getByBook("b1").isNotEmpty() } }
        val record = runBlocking { host.db.recordDao.getByBook("b1") }.single()
        // A cost of 8 is stored as 800, so costValue holds hundredths.
        assertEquals("USD" to 800L, record.currencyCode to record.costValue)
    }
}
