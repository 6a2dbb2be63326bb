package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base: the saved language (LocaleHelper) applies to its context, and it has the hooks
 * for the blur behind dialogs (BaseDialogFragment reports its dialog shown and dismissed).
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.attachSavedLocale(newBase))
    }

    open fun onShowBlur() {
    }

    open fun onHideBlur() {
    }

    open fun onDialogShown(dialog: DialogInterface, which: Any?) {
    }

    open fun onDialogDismissed(dialog: DialogInterface, which: Any?, obj: Bundle?) {
    }
}
