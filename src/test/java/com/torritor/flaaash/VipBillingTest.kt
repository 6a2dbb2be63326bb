/*
 * Checks BillingViewModel with billing unavailable under Robolectric: no product details load, a
 * purchase flow does not launch, and restoring ends in QueryFailed. It also checks that a purchase
 * whose signature SignatureVerifier rejects reaches no PayResultListener and leaves VipStore
 * without VIP.
 */
package com.torritor.flaaash

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.torritor.flaaash.billing.BillingViewModel
import com.torritor.flaaash.billing.PurchaseResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PayResultListener
import unnamed.SignatureVerifier
import unnamed.VipStore

@RunWith(RobolectricTestRunner::class)
class VipBillingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val billing = BillingViewModel(activity.application)

    @Test
    fun playBillingAnswersUnpaid() {
        // Billing is unavailable: no product is loaded, so the purchase flow does not start.
        assertNull(billing.productDetailsFlow.value)
        assertFalse(billing.launchPurchaseFlow(activity))

        billing.restorePurchase()
        waitFor { billing.purchaseFlow.value.result != null }
        assertEquals(PurchaseResult.QueryFailed, billing.purchaseFlow.value.result)
    }

    @Test
    fun aPurchaseWhoseSignatureDoesNotVerifyMakesNoOneVip() {
        val purchased = mutableListOf<Purchase>()
        VipStore.addPayListener(object : PayResultListener {
            override fun onPurchased(purchase: Purchase) {
                purchased += purchase
            }

            override fun onOrderPaid(orderNumber: String) {}
        })
        // Response code 0 is BillingResponseCode.OK, so only the signature can decide the outcome.
        val ok = BillingResult.newBuilder().setResponseCode(0).build()
        val purchase = Purchase("""{"orderId":"GPA.1","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "c2lnbg==")
        // The test first confirms that this signature fails verification, so the assertions below
        // test the rejection path.
        assertFalse(SignatureVerifier.verify(purchase.originalJson, purchase.signature))
        billing.onPurchasesUpdated(ok, listOf(purchase))

        // The listener saw no purchase, so the rejection happens before listeners are told of it.
        assertEquals(emptyList<Purchase>(), purchased)
        assertFalse(VipStore.isVip())
    }
}
