package com.torritor.flaaash.book.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.torritor.flaaash.R
import unnamed.CalculatorDialogArgs
import unnamed.CalculatorScreens
import unnamed.Jw
import unnamed.Lp
import unnamed.Op
import unnamed.QJ
import unnamed.SJ
import unnamed.Themes
import unnamed.bq
import unnamed.dr0
import unnamed.gK
import unnamed.gp
import unnamed.iJ
import unnamed.iU0
import unnamed.j90
import unnamed.kh
import unnamed.zO0
import unnamed.zR0
import unnamed.zc

/**
 * Dialog whose content is a Compose calculator; the chosen amount is handed back through a
 * fragment result.
 */
class CalculatorDialog : zc() {
    /**
     * Arguments are resolved lazily through ArgumentsProvider, so reading viewModel before the
     * fragment has arguments throws IllegalStateException.
     */
    private val viewModel: CalculatorDialogArgs by j90<CalculatorDialogArgs>(
        dr0.b(
            CalculatorDialogArgs::class.java
        ),
        ArgumentsProvider(this)
    )

    override fun Q0(bundle: Bundle?) {
        super.Q0(bundle)
        // Applies the calculator theme with style 1 before any view is created, so it must stay
        // after super.Q0.
        B2(1, R.style.CalculatorDialogTheme)
    }

    override fun U0(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val context: Context = T1()
        val composeView = Lp(context)
        // The composition strategy decides when the composition is disposed relative to the view
        // and fragment lifecycles.
        composeView.setViewCompositionStrategy(iU0.c.b)
        composeView.setContent(gp.c(1103917169, true, object : gK<Op, Int, zR0> {

            override fun E(op: Op, i: Int): zR0 {
                // When the low two bits equal 2 and op.t() allows it, the whole body is skipped
                // and only op.A() runs.
                if (((i and 3) != 2 || !op.t())) {
                    if (bq.J()) {
                        bq.S(1103917169, i, -1, Jw.a(-343996795408021L))
                    }
                    Themes.AppTheme(false, gp.e(228975384, true, object : gK<Op, Int, zR0> {

                        override fun E(op: Op, i: Int): zR0 {
                            if (((i and 3) != 2 || !op.t())) {
                                if (bq.J()) {
                                    bq.S(228975384, i, -1, Jw.a(-373249817661077L))
                                }
                                // The amount is read from the arguments on each recomposition, not
                                // held in state.
                                val amount: Double = viewModel.amount
                                op.S(-842485885)
                                val submitChanged: Boolean = op.k(this@CalculatorDialog)
                                // Reuse the remembered callback unless the dialog instance changed
                                var submitCallback: Any? = op.f()
                                // A new lambda is stored only when the dialog instance changed or
                                // nothing was remembered yet, so recomposition keeps passing the
                                // same callback.
                                if (submitChanged || submitCallback === Op.a.a()) {
                                    submitCallback = SJ<Double, zR0> { d: Double ->
                                        submitAmount(d)
                                    }
                                    op.I(submitCallback)
                                }
                                val onSubmit: SJ<Double, zR0> = submitCallback as SJ<Double, zR0>
                                op.H()
                                op.S(-842481103)
                                // Same remember pattern as the submit callback, under its own
                                // group key, so the two slots never mix.
                                val dismissChanged: Boolean = op.k(this@CalculatorDialog)
                                var dismissCallback: Any? = op.f()
                                if (dismissChanged || dismissCallback === Op.a.a()) {
                                    dismissCallback = QJ<zR0> { dismissDialog() }
                                    op.I(dismissCallback)
                                }
                                op.H()
                                CalculatorScreens.Calculator(amount, onSubmit, dismissCallback as QJ<zR0>, op, 0)
                                if (bq.J()) {
                                    bq.R()
                                }
                            } else {
                                op.A()
                            }
                            return zR0.a
                        }
                    }, op, 54) as gK<Op, Int, zR0>, op, 48, 1)
                    if (bq.J()) {
                        bq.R()
                    }
                } else {
                    op.A()
                }
                return zR0.a
            }
        }))
        return composeView
    }

    /**
     * Closes the dialog first, then publishes the amount as a single-entry bundle under a fixed
     * request key; callers must listen on that key.
     */
    private fun submitAmount(d: Double): zR0 {
        p2()
        iJ.d(
            this,
            Jw.a(-373778098638485L),
            kh.a(zO0.a(Jw.a(-373825343278741L), d))
        )
        return zR0.a
    }

    private fun dismissDialog(): zR0 {
        p2()
        return zR0.a
    }

    /**
     * The window only exists once the dialog is started, so the match-parent layout (-1, -1) is
     * applied here rather than at creation.
     */
    public override fun n1() {
        super.n1()
        val dialog = s2()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setLayout(-1, -1)
            }
        }
    }
}
