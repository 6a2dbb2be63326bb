package unnamed

import android.content.Context
import android.widget.TextView
import com.drakeet.multitype.ViewDelegate
import com.torritor.flaaash.R

/**
 * The header row above each group of categories in the option editor's grid.
 */
class CategoryTypeItemBinder : ViewDelegate<BookType, TextView>() {

    override fun onCreateView(context: Context): TextView = TextView(context).apply {
        id = R.id.text_option_type_name
        // Padding is 12dp converted to pixels, with half of it at the bottom; e.g. density 2.0
        // gives 24 px on three sides and 12 px below.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
    }

    override fun onBindView(view: TextView, item: BookType) {
        view.setText(item.titleResId)
    }
}
