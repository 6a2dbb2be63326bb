package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.drakeet.multitype.ViewDelegate
import com.torritor.flaaash.R
import com.torritor.flaaash.book.view.OptionItemView

/**
 * One category cell of the option editor's grid, drawn like an option cell: icon, title (none for
 * the categories without one) and the selected background.
 */
class OptionAdapter : ViewDelegate<BookCategory, OptionItemView>() {

    var onClick: ((BookCategory) -> Unit)? = null

    var selected: BookCategory? = null

    override fun onCreateView(context: Context): OptionItemView = OptionItemView(context)

    override fun onBindView(view: OptionItemView, item: BookCategory) {
        // With selected null no cell matches, so none shows the background.
        view.findViewById<ImageView>(R.id.img_option_bg).isVisible = item == selected
        view.findViewById<ImageView>(R.id.img_option_icon).setImageResource(item.iconResId)
        // Set to null rather than left alone, so a recycled cell drops the previous category's
        // title.
        view.findViewById<TextView>(R.id.text_option_name).text =
            if (item.titleResId != 0) view.context.getString(item.titleResId) else null
        // onClick is read at tap time, so a listener set after binding still applies.
        view.setOnClickListener { onClick?.invoke(item) }
    }
}
