/*
 * Drives the VIP flow: it checks, activates, restores and sells pay codes through BmobApi and
 * reports each outcome on LiveData. Each public method launches a coroutine in viewModelScope,
 * awaits one or more BmobApi calls, writes to VipStore when a code or account is kept, and sets
 * one of the private MutableLiveData sources, which are exposed read-only. Most outcomes are
 * wrapped in Event around a Result; a null server response becomes a NullPointerException failure,
 * and a caught exception is passed on as it is. The two payment lookups share payCodeOrder and
 * payError, and tryBindAccount posts nothing.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.torritor.flaaash.bmob.model.BmobPayInfo
import com.torritor.flaaash.vip.PayCodeInvalidException
import kotlinx.coroutines.launch

class VipViewModel : ViewModel() {
    /**
     * Shared by checkPayCode and queryPayCode through postPayCode, so an observer cannot tell
     * which call produced a given result.
     */
    private val checkPayCodeSource = MutableLiveData<Event<Result<BmobPayCode>>>()
    val checkPayCode: LiveData<Event<Result<BmobPayCode>>> = checkPayCodeSource

    private val activateSource = MutableLiveData<Event<Result<BmobPayCode>>>()
    val activate: LiveData<Event<Result<BmobPayCode>>> = activateSource

    private val restoreSource = MutableLiveData<Event<Result<BmobPayCode>>>()
    val restore: LiveData<Event<Result<BmobPayCode>>> = restoreSource

    private val payInfoSource = MutableLiveData<Event<Result<BmobPayInfo>>>()
    val payInfo: LiveData<Event<Result<BmobPayInfo>>> = payInfoSource

    private val payCodeOrderSource = MutableLiveData<Event<BmobPayCode>>()
    val payCodeOrder: LiveData<Event<BmobPayCode>> = payCodeOrderSource

    /**
     * The Triple holds the error, the Alipay order number (null for Google Play) and the Purchase
     * (null for Alipay), so the observer can tell which payment failed.
     */
    private val payErrorSource =
        MutableLiveData<Event<Triple<Throwable, String?, Purchase?>>>()
    val payError: LiveData<Event<Triple<Throwable, String?, Purchase?>>> = payErrorSource

    /**
     * Binds payCode to this device on the server. The code is saved in VipStore only when the
     * server returns a non-null update.
     */
    fun activate(context: Context, payCode: BmobPayCode) {
        viewModelScope.launch {
            val deviceId = DeviceUtils.getDeviceId(context)
            try {
                val result = BmobApi.updateDeviceInfo(payCode.objectId, deviceId)
                if (result != null) {
                    VipStore.saveCode(payCode.code)
                    // Posts a copy of payCode that carries the server's updatedAt, not the
                    // caller's stale object.
                    activateSource.value =
                        Event(Result.success(BmobPayCode.`copy$default`(payCode, null, null, null, null, null, null, result.updatedAt, 0x3F, null)))
                } else {
                    // A null response is reported as a failure, so observers get a Result in every
                    // outcome.
                    activateSource.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activateSource.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * Looks up a pay code by its code string. Results arrive on checkPayCode.
     */
    fun checkPayCode(code: String) = postPayCode { BmobApi.queryPayCode(code) }

    /** The pay code bound to [account] (MainActivity: a signed-in user's code, activated on this device when valid). */
    fun queryPayCode(account: String) = postPayCode { BmobApi.queryAccount(account) }

    /** Posts the pay code that [query] finds, or its failure, to checkPayCode. */
    private fun postPayCode(query: suspend () -> BmobPayCode?) {
        // viewModelScope runs on the main thread, which is why the sources can be set with value
        // rather than postValue.
        viewModelScope.launch {
            try {
                val result = query()
                if (result != null) {
                    checkPayCodeSource.value = Event(Result.success(result))
                } else {
                    checkPayCodeSource.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                checkPayCodeSource.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * Does nothing unless VipStore.isDirectPay(). First it looks for a code already tied to the
     * order: if the code is invalid, payError gets a PayCodeInvalidException; otherwise
     * payCodeOrder gets the code. If no code is tied to the order, an unsold code is claimed and
     * marked sold to it.
     */
    fun queryAlipayOrder(orderNumber: String) {
        if (!VipStore.isDirectPay()) return
        viewModelScope.launch {
            try {
                val result = BmobApi.queryAlipayOrder(orderNumber)
                if (result != null) {
                    if (result.isInvalid == true) {
                        payErrorSource.value =
                            Event(
                                Triple<Throwable, String?, Purchase?>(
                                    PayCodeInvalidException(),
                                    orderNumber,
                                    null,
                                )
                            )

                    } else {
                        payCodeOrderSource.value = Event(result)
                    }
                    // Stops here, so an order that already has a code never claims a second one.
                    return@launch
                }

                // Holds an unsold code, or null when the server has none left to hand out.
                val empty = BmobApi.queryUnsoldPayCode()
                when (empty) {
                    null -> payErrorSource.value =
                        Event(
                            Triple<Throwable, String?, Purchase?>(
                                NullPointerException(),
                                orderNumber,
                                null,
                            )
                        )

                    else -> {
                        // The claimed code is posted only if marking it sold succeeds. A null
                        // result means the sale did not record, and payError gets a
                        // NullPointerException.
                        val saleResult = BmobApi.markAlipayOrderSold(empty.objectId, orderNumber)
                        if (saleResult != null) {
                            payCodeOrderSource.value = Event(empty)
                        } else {
                            payErrorSource.value =
                                Event(
                                    Triple<Throwable, String?, Purchase?>(
                                        NullPointerException(),
                                        orderNumber,
                                        null,
                                    )
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                // Network or parsing errors go to payError, tagged with the order number.
                e.printStackTrace()
                payErrorSource.value =
                    Event(Triple<Throwable, String?, Purchase?>(e, orderNumber, null))
            }
        }
    }

    /**
     * Same flow as queryAlipayOrder, keyed by the purchase token instead of an order number. It
     * runs only when VipStore.isGooglePlayPay().
     */
    fun queryGooglePay(purchase: Purchase) {
        if (!VipStore.isGooglePlayPay()) return
        viewModelScope.launch {
            try {
                val result = BmobApi.queryPurchaseToken(purchase.purchaseToken)
                if (result != null) {
                    if (result.isInvalid == true) {
                        payErrorSource.value =
                            Event(
                                Triple<Throwable, String?, Purchase?>(
                                    PayCodeInvalidException(),
                                    null,
                                    purchase,
                                )
                            )

                    } else {
                        payCodeOrderSource.value = Event(result)
                    }
                    return@launch
                }

                val empty = BmobApi.queryUnsoldPayCode()
                when (empty) {
                    null -> payErrorSource.value =
                        Event(
                            Triple<Throwable, String?, Purchase?>(
                                NullPointerException(),
                                null,
                                purchase,
                            )
                        )

                    else -> {
                        // The whole Purchase is handed to the server. The unsold code is posted
                        // only when the sale is recorded.
                        val saleResult = BmobApi.markPurchaseSold(empty.objectId, purchase)
                        if (saleResult != null) {
                            payCodeOrderSource.value = Event(empty)
                        } else {
                            payErrorSource.value =
                                Event(
                                    Triple<Throwable, String?, Purchase?>(
                                        NullPointerException(),
                                        null,
                                        purchase,
                                    )
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                payErrorSource.value =
                    Event(Triple<Throwable, String?, Purchase?>(e, null, purchase))
            }
        }
    }

    /**
     * Skipped for users VipStore already treats as VIP, so nothing is posted to payInfo for them.
     */
    fun fetchPayInfo() {
        if (VipStore.isVip()) return
        viewModelScope.launch {
            try {
                val result = BmobApi.getPayInfo("flaaash")
                if (result != null) {
                    // Overwrites appName with the same key used for the lookup before posting.
                    result.appName = "flaaash"
                    payInfoSource.value = Event(Result.success(result))
                } else {
                    payInfoSource.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                payInfoSource.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * Recovers a code registered to this device's id and saves it locally, so the user regains VIP
     * status without entering a code.
     */
    fun restore(context: Context) {
        viewModelScope.launch {
            val deviceId = DeviceUtils.getDeviceId(context)
            Logger.log("deviceId = $deviceId")
            try {
                val result = BmobApi.queryDeviceId(deviceId)
                if (result != null) {
                    VipStore.saveCode(result.code)
                    restoreSource.value = Event(Result.success(result))
                } else {
                    restoreSource.value = Event(Result.failure(NullPointerException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                restoreSource.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * Returns with no work when there is no account name, or when AppConfig reports the device
     * already bound. If the account already owns a code on the server, that code is stored via
     * saveAccount. Otherwise the locally saved value is used as a pay code, and that code is bound
     * to the account.
     */
    fun tryBindAccount(account: String?) {
        // Falls back to the default account when none is given
        val accountName = account ?: AppConfig.getDefaultAccount() ?: return
        if (AppConfig.isDeviceBound()) return
        viewModelScope.launch {
            try {
                val queried = BmobApi.queryAccount(accountName)
                if (queried != null) {
                    VipStore.saveAccount(queried.code)
                } else {
                    // The saved account value is queried as a pay code, matching what saveAccount
                    // stores above.
                    val saved = VipStore.getSavedAccount() ?: return@launch
                    val remote = BmobApi.queryPayCode(saved) ?: return@launch
                    // A code that already belongs to some account is never rebound to another.
                    if (!remote.account.isNullOrEmpty()) {
                        return@launch
                    }
                    val result = BmobApi.bindAccount(remote.objectId, accountName)
                    if (result != null) {
                        VipStore.saveAccount(saved)
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, and no LiveData is set, so callers get no signal
                // either way.
                e.printStackTrace()
            }
        }
    }
}
