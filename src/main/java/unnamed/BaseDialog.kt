package unnamed

import android.app.Dialog
import android.content.Context

/**
 * Plain dialog with a theme.
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
