package unnamed

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

/** A dialog that shows one document (a page address, see PrivacyDocuments) in a WebView. */
class DocumentDialog(context: Context) : Dialog(context) {
    private val webView = WebView(context)

    init {
        // The WebView fills the whole dialog.
        setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setDocument(url: String) {
        // Each call replaces the page shown.
        webView.loadUrl(url)
    }
}
