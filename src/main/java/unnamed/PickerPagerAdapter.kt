package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages over views that the pager already holds as its own children (the date and the time picker
 * of the record screen): page i is child i, so nothing is created or removed.
 */
class PickerPagerAdapter(private val count: Int) : PagerAdapter() {

    override fun getCount(): Int = count

    /**
     * count must not exceed the pager's children, because past the end getChildAt gives null.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    /**
     * Nothing is removed, because the pages belong to the layout.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {}

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
