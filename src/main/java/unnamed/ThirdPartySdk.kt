package unnamed

import android.content.Context

/**
 * Stand-in: starts the third-party SDKs once the user has agreed to the privacy policy. The SDKs it
 * started are not part of this tree, so it starts none. See README "Stand-ins".
 */
object ThirdPartySdk {
    /**
     * Empty: it starts nothing and does not read the context.
     */
    fun init(context: Context) {
    }
}
