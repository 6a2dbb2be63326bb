/*
 * Custom ConstraintLayout row that shows one OptionData: it inflates its own layout into itself on
 * creation, then bindOption fills in the icon and name and toggles the background image.
 */
package com.torritor.flaaash.book.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewOptionItemViewBinding
import com.torritor.flaaash.db.model.OptionData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding

class OptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout's children to this view, and the BIND-mode binding below then
     * looks them up instead of inflating anything itself.
     */
    init {
        inflate(context, R.layout.view_option_item_view, this)
    }

    private val binding: ViewOptionItemViewBinding by viewBinding(
        ViewOptionItemViewBinding::class.java, CreateMethod.BIND, false, emptyVbCallback()
    )

    /**
     * Only the background image follows visible; icon and name are set on every call.
     */
    fun bindOption(data: OptionData, visible: Boolean) {
        binding.imgOptionBg.isVisible = visible
        binding.imgOptionIcon.setImageResource(data.iconResId)
        binding.textOptionName.text = data.getDisplayName(context)
    }

}
