package unnamed

import android.view.View

/** The fixed header row of the "more apps" list. */
object MoreAppHeader

/** Shows the header view that the fragment inflated and wired, as the list's first row. */
class MoreAppHeaderDelegate(view: View) : PresetViewBinder<MoreAppHeader>(view)
