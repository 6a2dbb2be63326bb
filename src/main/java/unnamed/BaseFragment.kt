package unnamed

import androidx.fragment.app.Fragment

/** The app's base for its screens; it adds nothing to Fragment that the screens call. */
open class BaseFragment : Fragment()
