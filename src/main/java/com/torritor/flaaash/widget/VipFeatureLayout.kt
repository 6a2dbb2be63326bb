/*
 * A row made from a layout holding an icon, a title and a description. Each property setter writes
 * its value straight into the matching child view, and values from XML attributes are applied
 * through those setters during construction.
 */
package com.torritor.flaaash.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torritor.flaaash.R

class VipFeatureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var featureIconDrawable: Drawable? = null
        set(value) {
            field = value
            // Writes to iconView, so the property must not be set before init has looked up the
            // child views.
            iconView.setImageDrawable(value)
        }

    var featureTitle: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    var featureDesc: String? = null
        set(value) {
            field = value
            descView.text = value
        }

    private val iconView: ImageView
    private val titleView: TextView
    private val descView: TextView

    init {
        View.inflate(context, R.layout.view_vip_feature, this)
        iconView = findViewById(R.id.img_feature_icon)
        titleView = findViewById(R.id.text_feature_title)
        descView = findViewById(R.id.text_feature_desc)

        // With no attributes, all three properties stay null and the child views keep what the
        // layout gives them. The two-argument obtainStyledAttributes does not apply defStyleAttr.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VipFeatureLayout)
            featureIconDrawable = typedArray.getDrawable(1)
            featureTitle = typedArray.getString(2)
            featureDesc = typedArray.getString(0)
            typedArray.recycle()
        }
    }
}
