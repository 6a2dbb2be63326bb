package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that Google Play signed a purchase (SHA1withRSA against the app's public licence key). The key was lost
 * with the build and none is made up, so no purchase verifies.
 */
object SignatureVerifier {
    private const val PUBLIC_KEY = ""

    fun verify(signedData: String, signature: String): Boolean {
        // An empty signed text or signature fails at once.
        if (PUBLIC_KEY.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        // A bad Base64 string, key or signature returns false instead of throwing.
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                // Bytes are taken as UTF-8, Kotlin's default for toByteArray.
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
