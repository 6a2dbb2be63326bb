package com.torritor.flaaash.util

import android.content.Context

class NativeInterface {
    /**
     * Calling any of these before the companion init has loaded the library fails with
     * UnsatisfiedLinkError.
     */
    external fun getEncryptedKey(): String
    external fun getBmobSecretKey(): String
    external fun getBmobSafeToken(): String
    external fun getSHA1Signature(context: Context): ByteArray

    companion object {
        init {
            // Runs once, when the class is first used.
            System.loadLibrary("native-interface")
        }
    }
}
