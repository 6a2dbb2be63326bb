package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torritor.flaaash.R

/** The VIP header row of the settings list (buy, pay code, existing account), shown to users who have not paid. */
object VipHeader

/** A gap between groups of rows; [show] false leaves an empty end row without the line. */
data class DividerItem(val show: Boolean = true)

/** The footer row at the end of the list. */
object FooterItem

/** Shows, as the row of [T], a view that the fragment inflated and wired itself. */
open class PresetViewBinder<T : Any>(private val view: View) : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Empty because the fragment wired the view; the item carries no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
    }
}

/** Shows the VIP header view that the fragment inflated and wired. */
class VipHeaderBinder(view: View) : PresetViewBinder<VipHeader>(view)

class DividerBinder : ItemViewBinder<DividerItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_setting_divider, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DividerItem) {
        // INVISIBLE keeps the line's space, so the gap has the same height whether or not the line
        // shows.
        holder.itemView.findViewById<View>(R.id.view_divider).visibility = if (item.show) View.VISIBLE else View.INVISIBLE
    }
}

/** The footer: the app's name under the list. */
class FooterBinder(private val fragment: Fragment) : ItemViewBinder<FooterItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_setting_footer, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FooterItem) {
        (holder.itemView as TextView).text = fragment.getString(R.string.app_name)
    }
}

/**
 * The account row of a VIP user: the user name, or [unregisteredText] when none is signed in. The
 * row's tag tells the click listener whether a user is signed in.
 */
class AccountItemBinder(
    private val unregisteredText: String,
    private val onClickListener: View.OnClickListener,
) : ItemViewBinder<SettingAccount, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_setting_account, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SettingAccount) {
        val name = holder.itemView.findViewById<TextView>(R.id.text_title)
        // A null userName means no one is signed in.
        name.text = item.userName ?: unregisteredText
        // Set again on every bind, so a recycled view never keeps an old color.
        name.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.textColor))
        // The tag is a Boolean: true when a user name is present.
        holder.itemView.tag = item.userName != null
        holder.itemView.setOnClickListener(onClickListener)
    }
}
