/*
 * Tests the Compose calculator dialog in Robolectric. Each test opens the dialog with a starting
 * amount, taps its keys by their labels, then checks what the fragment result listener collected
 * and whether the dialog was dismissed.
 */
package com.torritor.flaaash

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.torritor.flaaash.book.ui.CalculatorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CalculatorDialogArgs
import unnamed.Jw

/** The calculator dialog (nothing in the app opens it): it starts from its amount and hands the result back. */
@RunWith(RobolectricTestRunner::class)
class CalculatorDialogTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity and an empty
     * results list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<Double>()

    private fun open(amount: Double): CalculatorDialog {
        // The request key and the bundle key both come from Jw.a, and each double the dialog hands
        // back is appended to results.
        activity.supportFragmentManager.setFragmentResultListener(Jw.a(-373778098638485L), activity) { _, bundle ->
            results += bundle.getDouble(Jw.a(-373825343278741L))
        }
        val dialog = CalculatorDialog().apply { arguments = CalculatorDialogArgs(amount).toBundle() }
        dialog.show(activity.supportFragmentManager, "calculator")
        // Idling runs the show transaction, so requireView() works once this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun resultOfTheAmountAndTheKeysIsHandedBackAndTheDialogCloses() {
        val dialog = open(12.5)
        val view = dialog.requireView() as ComposeView
        // × and ÷ go before + and −; a second operator in a row replaces the first.
        for (key in listOf("+", "3", "×", "2", "−", "+", "−", "1", "÷", "4")) view.click(key)
        view.click(activity.getString(android.R.string.ok))
        // Traced from 12.5: + 3 × 2 gives 12.5 + 6. The "−" after the 2 is replaced by "+", and
        // that "+" by "−", so − 1 ÷ 4 takes off 0.25. That makes 18.25, which is handed back
        // exactly once.
        assertEquals(listOf(18.25), results)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun equalsTakesTheResultAsTheNewStartAndDeleteTakesBackOneKey() {
        val view = open(0.0).requireView() as ComposeView
        // A second point in one number is left out: 7.5 × 2 = 15, less its last digit: 1, ÷ 4.
        for (key in listOf("7", ".", ".", "5", "×", "2", "=", "⌫", "÷", "4")) view.click(key)
        view.click(activity.getString(android.R.string.ok))
        assertEquals(listOf(0.25), results)
    }

    @Test
    fun cancelClosesWithoutAResult() {
        val dialog = open(3.0)
        (dialog.requireView() as ComposeView).click(activity.getString(android.R.string.cancel))
        // Cancel hands nothing back, and the dialog still closes.
        assertTrue(results.isEmpty())
        assertFalse(dialog.isAdded)
    }
}
