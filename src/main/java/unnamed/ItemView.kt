/*
 * A FrameLayout that inflates its cover-and-title layout into itself once. setData then fills both
 * from a BookType's resource ids, and can be called again to show another type.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torritor.flaaash.databinding.ViewAddBookItemViewBinding

/**
 * One book type in AddBookDialog: its cover and its title.
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewAddBookItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: BookType) {
        binding.coverImage.setImageResource(item.coverResId)
        binding.titleText.setText(item.titleResId)
    }
}
