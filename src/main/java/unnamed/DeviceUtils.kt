package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The id a pay code is bound to on this device. */
object DeviceUtils {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
