/*
 * Lets the user pick a currency and a date filter for the option statistics, and applies both only
 * on confirm. onViewCreated wires two MultiTypeAdapters to the ViewModel's LiveData: the filter
 * lists rebuild the rows, and the current filters are passed to the delegates as Selected items.
 * Taps store a pending choice in selectedCurrency or selectedFilter and redraw. The confirm button
 * pushes each non-null pending choice to the shared ViewModel and closes. A custom range goes
 * through onDateClick, which may open a range picker and replace the custom row in place.
 */
package com.torritor.flaaash.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewStatisticsFilterDialogBinding
import unnamed.BaseDialogFragment
import unnamed.CurrencyFilter
import unnamed.CustomDateFilter
import unnamed.DateFilter
import unnamed.DateRangeDialog
import unnamed.ItemViewDelegate
import unnamed.SelectableItem
import unnamed.SelectionState
import unnamed.StatisticsViewModel

/**
 * Option-page counterpart of StatisticsTimelineFilterDialog: currencies in the first list, date
 * filters in the second. Taps are held until confirm. A custom range row opens DateRangeDialog.
 */
class StatisticsOptionFilterDialog : BaseDialogFragment() {

    /**
     * The delegate binds to the view returned by onCreateView, so binding is read only after that
     * view exists.
     */
    private val binding by viewBinding(ViewStatisticsFilterDialogBinding::class.java)
    /**
     * activityViewModels scopes the ViewModel to the host activity, so values set here are seen by
     * other fragments of that activity that use the same ViewModel.
     */
    private val viewModel: StatisticsViewModel by activityViewModels()

    private val dateItems = ArrayList<Any>()
    private val dateAdapter = MultiTypeAdapter()
    private lateinit var dateViewDelegate: ItemViewDelegate
    /**
     * Stays null until a date row is tapped; on confirm, a null value leaves the ViewModel's date
     * filter as it was.
     */
    private var selectedFilter: DateFilter? = null

    private val currencyItems = ArrayList<Any>()
    private val currencyAdapter = MultiTypeAdapter()
    private lateinit var currencyViewDelegate: ItemViewDelegate
    private var selectedCurrency: CurrencyFilter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_statistics_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateViewDelegate = ItemViewDelegate(::onDateClick)
        dateAdapter.register(SelectableItem::class.java, dateViewDelegate)
        binding.secondList.adapter = dateAdapter
        viewModel.dateFilter.observe(viewLifecycleOwner) {
            // Hands the ViewModel's current filter to the delegate as a Selected item, then
            // redraws every row.
            dateViewDelegate.update(SelectableItem(it, SelectionState.Selected))
            dateAdapter.notifyDataSetChanged()
        }
        viewModel.optionDateFilters.observe(viewLifecycleOwner) { filters ->
            dateItems.clear()
            dateItems.addAll(filters.map { SelectableItem(it, SelectionState.Normal) })
            dateAdapter.items = dateItems
            dateAdapter.notifyDataSetChanged()
        }

        currencyViewDelegate = ItemViewDelegate { item ->
            selectedCurrency = item.item as? CurrencyFilter
            currencyViewDelegate.update(item)
            currencyAdapter.notifyDataSetChanged()
        }
        currencyAdapter.register(SelectableItem::class.java, currencyViewDelegate)
        binding.firstList.adapter = currencyAdapter
        viewModel.currencyFilter.observe(viewLifecycleOwner) {
            currencyViewDelegate.update(SelectableItem(it, SelectionState.Selected))
            currencyAdapter.notifyDataSetChanged()
        }
        viewModel.currencyFilters.observe(viewLifecycleOwner) { filters ->
            // the currency list is only shown when there is more than one currency to choose from
            binding.firstList.isVisible = filters.size > 1
            // When one currency or none is offered, the list stays hidden and its old rows are
            // kept unchanged.
            if (filters.size > 1) {
                currencyItems.clear()
                currencyItems.addAll(filters.map { SelectableItem(it, SelectionState.Normal) })
                currencyAdapter.items = currencyItems
                currencyAdapter.notifyDataSetChanged()
            }
        }

        binding.confirmButton.setOnClickListener {
            // Only tapped choices are applied: tapping just a currency changes the currency filter
            // and keeps the date filter.
            selectedFilter?.let { viewModel.setDateFilter(it) }
            selectedCurrency?.let { viewModel.setCurrencyFilter(it) }
            dismiss()
        }
    }

    private fun onDateClick(item: SelectableItem) {
        val filter = item.item as? DateFilter
        // A failed cast gives null, which also takes this branch and clears the pending date
        // choice.
        if (filter !is CustomDateFilter) {
            selectedFilter = filter
            dateViewDelegate.update(item)
            dateAdapter.notifyDataSetChanged()
            return
        }
        // The custom range is a VIP feature.
        if (filter.locked) {
            Toast.makeText(requireContext(), R.string.go_vip, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = DateRangeDialog(requireContext())
        dialog.setInitialStartDate(filter.startDate)
        dialog.setInitialEndDate(filter.endDate)
        dialog.setOnRangeSelected { start, end ->
            val custom = CustomDateFilter(start, end, false)
            selectedFilter = custom
            // The custom row is replaced in dateItems, the same list the adapter holds, so the
            // redraw shows the new range. If there is no custom row, the list stays as it is.
            val index = dateItems.indexOfFirst { (it as SelectableItem).item is CustomDateFilter }
            if (index >= 0) {
                dateItems[index] = SelectableItem(custom, SelectionState.Normal)
            }
            dateViewDelegate.update(SelectableItem(custom, SelectionState.Selected))
            dateAdapter.notifyDataSetChanged()
        }
        dialog.show()
    }

    override fun onDestroyView() {
        // Setting the adapters to null detaches them from the destroyed RecyclerViews, because the
        // adapters are fields that live as long as the fragment.
        binding.firstList.adapter = null
        binding.secondList.adapter = null
        super.onDestroyView()
    }
}
