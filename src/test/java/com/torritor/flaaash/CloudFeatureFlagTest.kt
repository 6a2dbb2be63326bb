package com.torritor.flaaash

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SignatureCache
import unnamed.checkSignature

@RunWith(RobolectricTestRunner::class)
class CloudFeatureFlagTest {
    @get:Rule
    val cloud = CloudServerRule()

    @Test
    fun theSignatureCheckFollowsTheServersAppSignatureFlag() {
        // No flag on the server: nothing to check against, the app runs.
        SignatureCache.setSignatures(null)
        runBlocking { checkSignature() }

        // The flag lists only a certificate this app is not signed with: the check stops it.
        cloud.server.put("FeatureFlag", mapOf("name" to "app_signature", "isOpen" to true, "signature" to listOf("00:11:22:33")))
        // Clearing the cache again makes this call read the new flag from the server instead of
        // reusing what the first call kept.
        SignatureCache.setSignatures(null)
        val refused = assertThrows(RuntimeException::class.java) { runBlocking { checkSignature() } }
        // assertThrows also accepts subclasses, so this pins the exact RuntimeException type.
        assertEquals(RuntimeException::class.java, refused.javaClass)
    }
}
