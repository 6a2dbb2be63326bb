package unnamed

import android.app.Dialog
import android.content.Context
import com.torritor.flaaash.databinding.ViewLoadingDialogBinding

/** A small dialog with a spinner, shown while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        // Inflated with the dialog's own inflater so the dialog's theme applies.
        setContentView(ViewLoadingDialogBinding.inflate(layoutInflater).root)
    }
}
