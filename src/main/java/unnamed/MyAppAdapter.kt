/*
 * Binds app entries to rows of a multitype RecyclerView list, filling each row's icon, localized
 * name and description, and an action button. Name and description use the same three-way locale
 * test. The button's label and its click action both follow one installed check made at bind time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drakeet.multitype.ItemViewBinder

import com.google.android.material.button.MaterialButton
import com.torritor.flaaash.R
import com.torritor.flaaash.bmob.model.BmobMyApp

class MyAppAdapter(
    private val backgroundColor: Int = 0
) : ItemViewBinder<BmobMyApp, MyAppAdapter.MyAppViewHolder>() {

    class MyAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.img_app_icon)
        val nameView: TextView = itemView.findViewById(R.id.text_app_name)
        val descView: TextView = itemView.findViewById(R.id.text_app_desc)
        val actionButton: MaterialButton = itemView.findViewById(R.id.btn_action)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MyAppViewHolder {
        val view = inflater.inflate(R.layout.item_settings_my_app, parent, false)
        return MyAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyAppViewHolder, item: BmobMyApp) {
        val context = holder.itemView.context

        holder.itemView.setBackgroundColor(backgroundColor)

        holder.iconView.load(item.icon) { crossfade(false) }

        val currentLocale = LocaleHelper
        // Order matters: the simplified check runs first, so any Chinese locale it rejects falls
        // to the nameFan field, and every other locale gets the English field.
        holder.nameView.text = if (currentLocale.isSimplifiedChinese(context)) {
            item.name
        } else if (currentLocale.isChinese(context)) {
            item.nameFan
        } else {
            item.nameEng
        }

        holder.descView.text = if (currentLocale.isSimplifiedChinese(context)) {
            item.desc
        } else if (currentLocale.isChinese(context)) {
            item.descFan
        } else {
            item.descEng
        }

        // This is checked once per bind and captured by the listener, so the label and action
        // always agree but reflect install state only as of the last bind.
        val isInstalled = AppLinks.isInstalled(context, item.pkgName)
        holder.actionButton.text = context.getString(
            if (isInstalled) {
                R.string.search_source_uninstall_success
            } else {
                R.string.search_source_install
            }
        )
        holder.actionButton.setOnClickListener {
            if (isInstalled) {
                AppLinks.launchApp(context, item.pkgName)
            } else {
                AppLinks.openMarket(context, item.pkgName)
            }
        }
    }
}
