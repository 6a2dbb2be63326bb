/*
 * Connects to Google Play Billing as soon as it is constructed and, once setup succeeds, loads
 * details for the single in-app product "fa_vip_3" into a StateFlow that launchPurchaseFlow
 * depends on. Purchases arrive either through the billing listener or through a query run on every
 * resume; both go through handlePurchase, which verifies the signature, acknowledges the purchase
 * and saves it to VipStore. Restoring queries the purchase history, checks each token with BmobApi
 * and publishes a PurchaseResult into purchaseState. Resume queries only run after
 * observeLifecycle has registered this object with a lifecycle.
 */
package com.torritor.flaaash.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.BmobApi
import unnamed.PurchaseState
import unnamed.VipStore
import unnamed.SignatureVerifier

class BillingViewModel(app: Application) : AndroidViewModel(app), BillingClientStateListener,
    PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * Main-looper handler used only for the delayed reconnect; onCleared clears its queue so a
     * pending reconnect cannot reach a client that has been ended.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The client reports purchase results back to this object through onPurchasesUpdated, because
     * it is registered here as the listener.
     */
    private val billingClient = BillingClient
        .newBuilder(app.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Stays null until a successful product query, and launchPurchaseFlow refuses to start while
     * it is null.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    val productDetailsFlow: StateFlow<ProductDetails?> = productDetailsState.asStateFlow()

    /**
     * Holds the loading flag and result of a restore; setPurchaseResult and resetPurchaseState
     * overwrite it.
     */
    private val purchaseState = MutableStateFlow(PurchaseState())
    val purchaseFlow: StateFlow<PurchaseState> = purchaseState

    init {
        billingClient.startConnection(this)
    }

    /**
     * Response code 0 is the billing OK code; any other result leaves productDetailsState null,
     * and nothing here retries.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.tag("BillingViewModel")
            .d("onBillingSetupFinished: code = ${billingResult.responseCode} message = ${billingResult.debugMessage}")
        if (billingResult.responseCode == 0) {
            queryProductDetails()
        }
    }

    /**
     * The retry is posted 2 * 60 * 1000 = 120000 ms later, i.e. two minutes after the disconnect.
     */
    override fun onBillingServiceDisconnected() {
        // Reconnect after a delay
        handler.postDelayed({ billingClient.startConnection(this) }, 2 * 60 * 1000)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("BillingViewModel")
            .d("onPurchasesUpdated: code = ${billingResult.responseCode} message = ${billingResult.debugMessage}")
        Timber.tag("BillingViewModel").d("onPurchasesUpdated: purchases = $purchases")
        // Each purchase in a successful update is handled on its own; an error code or a null list
        // leaves every piece of state unchanged.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            billingResult.responseCode
        }
    }

    /**
     * Only purchases that are in the purchased state (1), have a valid signature and are not yet
     * acknowledged reach VipStore, and only after the acknowledgement returns OK.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == 1) {
            if (!SignatureVerifier.verify(purchase.originalJson, purchase.signature)) return

            // A purchase that is already acknowledged is not saved again here, so a repeat query
            // on resume does not run a second save.
            if (!purchase.isAcknowledged) {
                viewModelScope.launch {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    val akResult = withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(params.build())
                    }
                    if (akResult.responseCode == 0) {
                        VipStore.save(purchase)
                    }
                }
            }
        }
    }

    /**
     * Launches one coroutine per history record, and each one writes purchaseState when it
     * finishes, so with several records the one that finishes last sets the final result.
     */
    private fun handlePurchaseRecord(purchaseRecord: PurchaseHistoryRecord) {
        // A record whose signature fails is reported as NotFound, the same result as having no
        // history.
        if (!SignatureVerifier.verify(purchaseRecord.originalJson, purchaseRecord.signature)) {
            setPurchaseResult(PurchaseResult.NotFound)
            return
        }

        viewModelScope.launch {
            val code = purchaseRecord.purchaseToken
            try {
                val record = BmobApi.queryPurchaseToken(code)
                // A record from the server with an empty or null message counts as Success; any
                // message text is passed on as the reason in Rejected.
                if (record != null) {
                    setPurchaseResult(
                        if (record.message.isNullOrEmpty()) {
                            PurchaseResult.Success(record)
                        } else {
                            PurchaseResult.Rejected(record.message)
                        }
                    )
                } else {
                    setPurchaseResult(PurchaseResult.NotFound)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setPurchaseResult(PurchaseResult.Failure(e))
            }
        }
    }

    private fun queryProductDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("fa_vip_3")
                .setProductType("inapp")
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        viewModelScope.launch {
            val productDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params.build())
            }
            val result = productDetailsResult.billingResult
            val productDetailsList = productDetailsResult.productDetailsList
            Timber.tag("BillingViewModel")
                .d("querySkuDetails code = ${result.responseCode} message = ${result.debugMessage}")
            Timber.tag("BillingViewModel")
                .d("querySkuDetails productDetailsList = $productDetailsList")

            // On an error code or an empty list the previous value is kept; if the list has no
            // entry with this id, find returns null and the state is set to null.
            if (result.responseCode == 0 && !productDetailsList.isNullOrEmpty()) {
                productDetailsState.update {
                    productDetailsList.find { it.productId == "fa_vip_3" }
                }
            }
        }
    }

    /**
     * Runs on each onResume so purchases finished outside the app, or left unacknowledged earlier,
     * get acknowledged and saved.
     */
    private fun queryPurchases() {
        viewModelScope.launch {
            val purchasesResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build())
            }
            val result = purchasesResult.billingResult
            val purchasesList = purchasesResult.purchasesList
            Timber.tag("BillingViewModel")
                .d("queryPurchases code = ${result.responseCode} message = ${result.debugMessage}")
            Timber.tag("BillingViewModel")
                .d("queryPurchases purchasesList = $purchasesList")
            if (result.responseCode == 0) {
                for (purchase in purchasesList) {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Every result, including NotFound and failures, ends the loading state set by
     * restorePurchase.
     */
    private fun setPurchaseResult(result: PurchaseResult?) {
        purchaseState.update {
            PurchaseState(
                loading = false,
                result = result,
            )
        }
    }

    /**
     * 发起购买
     */
    fun launchPurchaseFlow(activity: Activity): Boolean {
        // Returns false right away if the product details have not loaded yet, for example before
        // setup has finished.
        val productDetails = productDetailsFlow.value ?: return false
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        Timber.tag("BillingViewModel")
            .d("launchBillingFlow: code = ${result.responseCode} message = ${result.debugMessage}")
        // True only means the billing screen opened; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return result.responseCode == 0
    }

    /**
     * Returns the state to its default so a result already shown is not shown again.
     */
    fun resetPurchaseState() {
        purchaseState.update { PurchaseState() }
    }

    /**
     * 订单恢复
     */
    fun restorePurchase() {
        viewModelScope.launch {
            // Sets loading before the history query so observers see progress until
            // setPurchaseResult runs.
            purchaseState.update {
                PurchaseState(loading = true, result = null)
            }
            val purchaseHistoryResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchaseHistory(QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build())
            }
            val result = purchaseHistoryResult.billingResult
            val recordList = purchaseHistoryResult.purchaseHistoryRecordList
            Timber.tag("BillingViewModel")
                .d("restorePurchase code = ${result.responseCode} message = ${result.debugMessage}")
            Timber.tag("BillingViewModel")
                .d("restorePurchase recordList = $recordList")
            if (result.responseCode == 0) {
                // An empty or null history ends the restore with NotFound, and no server lookup
                // takes place.
                if (recordList.isNullOrEmpty()) {
                    setPurchaseResult(PurchaseResult.NotFound)
                } else {
                    for (record in recordList) {
                        handlePurchaseRecord(record)
                    }
                }
            } else {
                // A failed history query is reported as QueryFailed, which is kept apart from
                // NotFound.
                setPurchaseResult(PurchaseResult.QueryFailed)
            }
        }
    }

    /**
     * Removes the pending reconnect before ending the connection, so
     * onBillingServiceDisconnected's callback cannot restart the client after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        billingClient.endConnection()
    }

    /**
     * Has to be called by the screen that owns this ViewModel; without it onResume never runs and
     * queryPurchases is never triggered.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Runs every time the owner resumes, so the purchase query can repeat many times over one
     * session.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        queryPurchases()
    }

    companion object
}
