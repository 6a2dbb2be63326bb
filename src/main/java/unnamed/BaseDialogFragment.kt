package unnamed

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * The app's base for its dialogs: it tells the hosting BaseActivity when its dialog is shown and dismissed,
 * so that MainActivity blurs the pages behind it meanwhile.
 */
open class BaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        val shown = dialog ?: return
        (activity as? BaseActivity)?.onDialogShown(shown, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? BaseActivity)?.onDialogDismissed(dialog, this, arguments)
    }
}
