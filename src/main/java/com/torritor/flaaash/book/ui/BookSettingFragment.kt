/*
 * Builds a scrollable column of three setting rows in code, then fills them from the shared
 * BookViewModel's book each time it emits. Each row shows one value and, when tapped, navigates to
 * its edit dialog with that value as the argument. The row bindings exist only between
 * onCreateView and onDestroyView.
 */
package com.torritor.flaaash.book.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewBookSetttingItemViewBinding
import com.torritor.flaaash.db.model.BookData
import unnamed.BookSettingFragmentArgs
import unnamed.BookSettingFragmentDirections
import unnamed.BookViewModel
import unnamed.navigate

/**
 * bookSettingPage: a book's name, currency and budget, each opening its edit dialog. The page
 * makes its book the current book of the shared BookViewModel, which the dialogs change.
 */
class BookSettingFragment : Fragment() {
    private val args: BookSettingFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the edit dialogs reached from here read and change the same book.
     */
    private val bookViewModel: BookViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; showBook skips any row that is null.
     */
    private var nameRow: ViewBookSetttingItemViewBinding? = null
    private var currencyRow: ViewBookSetttingItemViewBinding? = null
    private var budgetRow: ViewBookSetttingItemViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        nameRow = settingRow(inflater, rows, R.string.edit_book_name_title)
        currencyRow = settingRow(inflater, rows, R.string.edit_book_currency_title)
        budgetRow = settingRow(inflater, rows, R.string.edit_book_budget_title)
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    /**
     * Inflates one row attached to parent, so rows stack in call order; sets its title and hides
     * its switch, which these rows do not use.
     */
    private fun settingRow(inflater: LayoutInflater, parent: ViewGroup, titleResId: Int) =
        ViewBookSetttingItemViewBinding.inflate(inflater, parent, true).apply {
            titleText.setText(titleResId)
            settingSwitch.visibility = View.GONE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told the book id before book is observed; the observer is tied to the
        // view's lifecycle and ignores a null book, leaving the rows as they were.
        bookViewModel.setBookId(args.bookId)
        bookViewModel.book.observe(viewLifecycleOwner) { book -> if (book != null) showBook(book) }
    }

    /**
     * Runs on every emission and replaces each row's click listener, so navigation always carries
     * the book's latest name, currency code or book.
     */
    private fun showBook(book: BookData) {
        nameRow?.apply {
            subtitleText.text = book.bookName
            root.setOnClickListener { navigate(BookSettingFragmentDirections.actionToEditName(book.bookName)) }
        }
        currencyRow?.apply {
            subtitleText.text = book.currencyCode
            root.setOnClickListener { navigate(BookSettingFragmentDirections.actionToEditCurrency(book.currencyCode)) }
        }
        budgetRow?.apply {
            // The same budget that EditBookBudgetDialog edits for this book.
            subtitleText.text = if (book.isDefaultMode) {
                // Default mode shows the daily budget when isStatisMethodOne is true and the
                // monthly budget otherwise; any other mode shows the total budget.
                if (book.isStatisMethodOne) book.dailyBudgetText else book.monthlyBudgetText
            } else {
                book.totalBudgetText
            }
            root.setOnClickListener { navigate(BookSettingFragmentDirections.actionToEditBudget(book)) }
        }
    }

    /**
     * The row bindings are dropped before super, so none of them outlives its view.
     */
    override fun onDestroyView() {
        nameRow = null
        currencyRow = null
        budgetRow = null
        super.onDestroyView()
    }
}
