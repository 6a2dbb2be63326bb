package com.torritor.flaaash.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Stand-in (README "Stand-ins") for the native library "native-interface", which can't be had, with the one member the
 * app calls: the signature is the SHA-1 digest of the certificate this app is really signed with (empty when it has
 * none), so the signature check stays in force.
 */
class NativeInterface {
    fun getSHA1Signature(context: Context): ByteArray {
        val certificate = if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        }
        return certificate?.let { MessageDigest.getInstance("SHA-1").digest(it.toByteArray()) } ?: ByteArray(0)
    }
}
