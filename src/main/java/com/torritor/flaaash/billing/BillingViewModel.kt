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
import unnamed.PurchaseStore
import unnamed.SignatureVerifier

class BillingViewModel(app: Application) : AndroidViewModel(app), BillingClientStateListener,
    PurchasesUpdatedListener, DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())

    private val billingClient = BillingClient
        .newBuilder(app.applicationContext)
        .setListener(this)
        .b()
        .a()

    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    val productDetailsFlow: StateFlow<ProductDetails?> = productDetailsState.asStateFlow()

    private val purchaseState = MutableStateFlow(PurchaseState())
    val purchaseFlow: StateFlow<PurchaseState> = purchaseState

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.tag("BillingViewModel")
            .a("onBillingSetupFinished: code = ${billingResult.b()} message = ${billingResult.a()}")
        // Product details are only queried after setup reports code 0. Otherwise they stay null
        // until a later reconnect succeeds.
        if (billingResult.b() == 0) {
            queryProductDetails()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnect after a delay
        handler.postDelayed({ billingClient.startConnection(this) }, 2 * 60 * 1000)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("BillingViewModel")
            .a("onPurchasesUpdated: code = ${billingResult.b()} message = ${billingResult.a()}")
        Timber.tag("BillingViewModel").a("onPurchasesUpdated: purchases = $purchases")
        // A non-zero code or a null list leaves every purchase unhandled.
        if (billingResult.b() == 0 && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            billingResult.b()
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (purchase.c() == 1) {
            // Purchases whose signature check fails are dropped with no state change, so they are
            // never acknowledged or saved.
            if (!SignatureVerifier.verify(purchase.b(), purchase.e())) return

            // Only purchases not yet flagged by f() are acknowledged. The purchase is saved only
            // after acknowledgement returns code 0, so a failed acknowledgement stores nothing.
            if (!purchase.f()) {
                viewModelScope.launch {
                    val params = AcknowledgePurchaseParams.b().setPurchaseToken(purchase.d())
                    val akResult = withContext(Dispatchers.IO) {
                        billingClient.acknowledgePurchase(params.a())
                    }
                    if (akResult.b() == 0) {
                        PurchaseStore.save(purchase)
                    }
                }
            }
        }
    }

    private fun handlePurchaseRecord(purchaseRecord: PurchaseHistoryRecord) {
        // A record failing the signature check is reported as NotFound, the same as a missing pay
        // code, so the UI cannot tell the two apart.
        if (!SignatureVerifier.verify(purchaseRecord.a(), purchaseRecord.c())) {
            setPurchaseResult(PurchaseResult.NotFound)
            return
        }

        // Each record starts its own lookup and each calls setPurchaseResult. With several
        // records, whichever lookup finishes last decides the shown result.
        viewModelScope.launch {
            val code = purchaseRecord.b()
            try {
                val record = BmobApi.findPayCode(code)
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
                // Any lookup exception ends loading with a Failure carrying the exception, so the
                // UI never stays stuck in loading.
                e.printStackTrace()
                setPurchaseResult(PurchaseResult.Failure(e))
            }
        }
    }

    private fun queryProductDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product.a()
                .b("fa_vip_3")
                .c("inapp")
                .a()
        )
        val params = QueryProductDetailsParams.a().setProductList(productList)
        viewModelScope.launch {
            val productDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params.a())
            }
            val result = productDetailsResult.a()
            val productDetailsList = productDetailsResult.b()
            Timber.tag("BillingViewModel")
                .a("querySkuDetails code = ${result.b()} message = ${result.a()}")
            Timber.tag("BillingViewModel")
                .a("querySkuDetails productDetailsList = $productDetailsList")

            // The value only changes on code 0 with a non-empty list. If no entry matches
            // "fa_vip_3", the state becomes null and purchases cannot be launched.
            if (result.b() == 0 && !productDetailsList.isNullOrEmpty()) {
                productDetailsState.update {
                    productDetailsList.find { it.b() == "fa_vip_3" }
                }
            }
        }
    }

    private fun queryPurchases() {
        viewModelScope.launch {
            val purchasesResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.a().b("inapp").a())
            }
            val result = purchasesResult.a()
            val purchasesList = purchasesResult.b()
            Timber.tag("BillingViewModel")
                .a("queryPurchases code = ${result.b()} message = ${result.a()}")
            Timber.tag("BillingViewModel")
                .a("queryPurchases purchasesList = $purchasesList")
            if (result.b() == 0) {
                for (purchase in purchasesList) {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Always clears loading while replacing the previous result.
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
        // Returns false until product details have loaded, because there is nothing to pass to the
        // billing flow.
        val productDetails = productDetailsFlow.value ?: return false
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.a()
            .setProductDetails(productDetails)
            .a()
        val billingFlowParams = BillingFlowParams.a()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .a()
        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        Timber.tag("BillingViewModel")
            .a("launchBillingFlow: code = ${result.b()} message = ${result.a()}")
        // True only means the flow was launched with code 0. The purchase outcome arrives later
        // through onPurchasesUpdated.
        return result.b() == 0
    }

    fun resetPurchaseState() {
        purchaseState.update { PurchaseState() }
    }

    /**
     * 订单恢复
     */
    fun restorePurchase() {
        viewModelScope.launch {
            // Marks loading before the query. Every path below ends by replacing this state
            // through setPurchaseResult.
            purchaseState.update {
                PurchaseState(loading = true, result = null)
            }
            val purchaseHistoryResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchaseHistory(QueryPurchaseHistoryParams.a().b("inapp").a())
            }
            val result = purchaseHistoryResult.a()
            val recordList = purchaseHistoryResult.b()
            Timber.tag("BillingViewModel")
                .a("restorePurchase code = ${result.b()} message = ${result.a()}")
            Timber.tag("BillingViewModel")
                .a("restorePurchase recordList = $recordList")
            if (result.b() == 0) {
                // A successful query with no history reports NotFound rather than QueryFailed.
                if (recordList.isNullOrEmpty()) {
                    setPurchaseResult(PurchaseResult.NotFound)
                } else {
                    for (record in recordList) {
                        handlePurchaseRecord(record)
                    }
                }
            } else {
                setPurchaseResult(PurchaseResult.QueryFailed)
            }
        }
    }

    /**
     * Removes queued reconnect attempts first, so a delayed startConnection cannot run after the
     * client is released.
     */
    override fun k() {
        super.k()
        handler.removeCallbacksAndMessages(null)
        billingClient.b()
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.a(this)
    }

    /**
     * Re-queries owned purchases each time this lifecycle callback fires, which picks up purchases
     * completed while away. It requires observeLifecycle to have been called.
     */
    override fun x(owner: LifecycleOwner) {
        super.x(owner)
        queryPurchases()
    }

    companion object
}
