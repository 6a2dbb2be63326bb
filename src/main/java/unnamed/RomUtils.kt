package unnamed

import android.os.Build

/** Tells the phone makers' systems apart, for the auto-start guide of the settings screen. */
object RomUtils {
    /**
     * Honor phones count as EMUI too, and case is ignored.
     */
    fun isEmui(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) ||
            Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
