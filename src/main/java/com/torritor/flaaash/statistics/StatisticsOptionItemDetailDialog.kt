/*
 * A bottom dialog that lists the records passed in its navigation arguments, under the option's
 * display name. onCreate sets the dialog style, onCreateView inflates the layout that the binding
 * delegate then reads, and onViewCreated fills the header and the list once. Nothing is observed,
 * so the content stays fixed for the dialog's life.
 */
package com.torritor.flaaash.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.flaaash.R
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.databinding.ViewStatisticsItemDetailDialogBinding
import unnamed.BaseBottomDialogFragment
import unnamed.RecordItemBinder
import unnamed.StatisticsOptionItemDetailDialogArgs

/**
 * Option-page counterpart of StatisticsTimelineItemDetailDialog: the records of one option, under
 * the option's name. The list is read-only.
 */
class StatisticsOptionItemDetailDialog : BaseBottomDialogFragment() {

    private val binding by viewBinding(ViewStatisticsItemDetailDialogBinding::class.java)
    private val args: StatisticsOptionItemDetailDialogArgs by navArgs()

    private val recordAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.Theme_W_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_statistics_item_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image view works as the close button.
        binding.imageView.setOnClickListener { dismiss() }
        binding.textView.text = args.option.getDisplayName(requireContext())
        recordAdapter.register(RecordItemData::class.java, RecordItemBinder(RecordDataSelectIgnorer.INSTANCE, RecordDataFalsePredicate.INSTANCE, RecordDataChangeIgnorer.INSTANCE))
        binding.recyclerView.adapter = recordAdapter
        recordAdapter.items = args.records.toList()
        recordAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Setting the adapter to null detaches recordAdapter, which lives as long as the fragment,
        // from the destroyed list.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
