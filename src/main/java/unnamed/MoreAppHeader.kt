package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The fixed header row of the "more apps" list. */
object MoreAppHeader

/** Shows the header view that the fragment inflated and wired, as the list's first row. */
class MoreAppHeaderDelegate(private val view: View) : ItemViewBinder<MoreAppHeader, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MoreAppHeader) {
    }
}
