/*
 * Throws RuntimeException when the app's signing fingerprint is missing from an allow-list fetched
 * once from a remote feature flag.
 */
package unnamed

import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.util.NativeInterface

// Loads the allowed signing fingerprints once, then fails if the app's own fingerprint is not among them
@OptIn(ExperimentalUnsignedTypes::class)
suspend fun checkSignature() {
    if (SignatureCache.getSignatures() == null) {
        var signatures: List<String>? = null
        try {
            // A failed fetch is printed and swallowed, and null is then stored in the cache.
            signatures = BmobApi.getFeatureFlag("app_signature")?.signature
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SignatureCache.setSignatures(signatures)
    }

    // An absent or empty list skips the check. The app's fingerprint is matched as colon-separated
    // uppercase two-digit hex bytes, using exact string comparison.
    SignatureCache.getSignatures()?.takeIf { it.isNotEmpty() }?.let { required ->
        val sha = NativeInterface().getSHA1Signature(FlaaashApp.appContext)?.let { bytes ->
            bytes.toUByteArray().joinToString(":") { "%02X".format(it.toInt()) }
        }

        sha ?: throw RuntimeException()
        if (!required.contains(sha)) {
            throw RuntimeException()
        }
    }
}
