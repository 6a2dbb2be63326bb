package unnamed

import androidx.fragment.app.DialogFragment

/** The app's base for its dialogs; it adds nothing to DialogFragment that the dialogs call. */
open class BaseDialogFragment : DialogFragment()
