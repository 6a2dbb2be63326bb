package unnamed

import android.content.Context
import com.drakeet.multitype.ViewDelegate
import com.torritor.flaaash.book.view.OptionItemView
import com.torritor.flaaash.db.model.OptionData

/**
 * One cell of the record screen's option grid. The selected option is matched with
 * OptionData.isSameOption, so a record's option (sequence 0) still marks its copy in the book's list.
 */
class OptionItemBinder : ViewDelegate<OptionData, OptionItemView>() {

    var onOptionClickListener: ((OptionData) -> Unit)? = null

    /**
     * Changing this redraws nothing by itself; cells pick it up on their next bind.
     */
    var selected: OptionData? = null

    override fun onCreateView(context: Context): OptionItemView = OptionItemView(context)

    override fun onBindView(view: OptionItemView, item: OptionData) {
        view.bindOption(item, OptionData.isSameOption(selected, item))
        // The listener is read at tap time, so one set after binding still applies.
        view.setOnClickListener { onOptionClickListener?.invoke(item) }
    }
}
