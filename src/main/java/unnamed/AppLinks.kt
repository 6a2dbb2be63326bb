package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torritor.flaaash.R

/**
 * The app's outgoing links, one set for every caller: rate the app in the market, share it, open a
 * web page, write an email, and open or install another app.
 */
object AppLinks {
    @JvmStatic
    fun rateApp(context: Context) {
        openMarket(context, context.packageName)
    }

    @JvmStatic
    fun openMarket(context: Context, packageName: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    @JvmStatic
    fun shareApp(context: Context) {
        val appName = context.getString(R.string.app_name)
        val text = "$appName https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(intent, appName))
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun sendEmail(context: Context, address: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    @JvmStatic
    fun launchApp(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { start(context, it) }
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
