package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the statistics pager: its own XML children, in order.
 */
class StatisticsPagerAdapter(private val count: Int) : PagerAdapter() {
    override fun getCount(): Int = count

    /**
     * No page is created here: position n is the container's nth child, so [count] must not exceed
     * its children.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * Nothing is removed: the pages are the layout's own views and must stay in the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }
}
