/*
 * Shows a full-screen Compose calculator seeded with an amount from the navigation arguments. The
 * arguments are read lazily through NavArgsLazy and ArgumentsProvider, so they are first read when
 * the composition runs. Confirming dismisses the dialog and posts the entered value as a fragment
 * result; the other callback only dismisses.
 */
package com.torritor.flaaash.book.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import com.torritor.flaaash.R
import unnamed.AppTheme
import unnamed.BaseDialogFragment
import unnamed.Calculator
import unnamed.CalculatorDialogArgs
import unnamed.Jw

class CalculatorDialog : BaseDialogFragment() {
    /**
     * Resolved on first access from the fragment's arguments; if none are set, ArgumentsProvider
     * throws at that point.
     */
    private val viewModel: CalculatorDialogArgs by NavArgsLazy(
        CalculatorDialogArgs::class,
        ArgumentsProvider(this)
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Applies the calculator theme without a title before any view is created, so it must stay
        // after super.onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CalculatorDialogTheme)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val context: Context = requireContext()
        val composeView = ComposeView(context)
        // Ties disposal of the composition to the destruction of the view tree's lifecycle, so the
        // calculator is released with the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme(false) {
                val amount: Double = viewModel.amount
                Calculator(amount, ::submitAmount, ::dismissDialog)
            }
        }
        return composeView
    }

    /**
     * The dialog is dismissed first; the Double is then placed under a Jw.a key in the result
     * bundle and sent to whatever listener is registered for the Jw.a request key.
     */
    private fun submitAmount(d: Double) {
        dismiss()
        setFragmentResult(
            Jw.a(-373778098638485L),
            bundleOf(Jw.a(-373825343278741L) to d)
        )
    }

    private fun dismissDialog() {
        dismiss()
    }

    public override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
                // This is done in onStart because the dialog and its window exist by then.
                window.setLayout(-1, -1)
            }
        }
    }
}
