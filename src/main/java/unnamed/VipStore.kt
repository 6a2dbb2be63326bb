package unnamed

import android.content.Context
import com.android.billingclient.api.Purchase
import com.torritor.flaaash.R
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.squareup.moshi.Moshi
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The VIP state as the app stored it after a purchase or an activated pay code (also read as VipPreferences,
 * VipPreference and PurchaseStore). Nothing stored means not VIP. It also tells the screens that listen of VIP
 * changes and of purchases, and says which way to pay this channel offers.
 */
object VipStore {
    /**
     * clearVipState removes each of these keys, so a new key needs removing there too.
     */
    private const val KEY_VIP = "vip_activated"
    private const val KEY_CODE = "vip_code"
    private const val KEY_ACCOUNT = "vip_account"
    private const val KEY_PAY_CODE = "vip_pay_code"

    /**
     * Copy-on-write sets: a listener may add or remove listeners while it is being notified, and
     * adding the same one twice keeps one.
     */
    private val vipListeners = CopyOnWriteArraySet<VipStateListener>()
    private val payListeners = CopyOnWriteArraySet<PayResultListener>()

    fun isVip(): Boolean = Kv.get().getBoolean(KEY_VIP, false)

    /** Stores the VIP state once a purchase or a pay code has been confirmed. */
    fun markVip() {
        Kv.get().putBoolean(KEY_VIP, true)
        // Listeners hear true on every call, even when VIP was already stored.
        vipListeners.forEach { it.onVipChanged(true) }
    }

    /** The pay code that was activated or restored on this device. */
    fun saveCode(code: String?) {
        Kv.get().putString(KEY_CODE, code)
    }

    /** The pay code bound to the signed-in account. */
    fun saveAccount(code: String?) {
        Kv.get().putString(KEY_ACCOUNT, code)
    }

    /** True once a pay code is bound to the signed-in account. */
    fun isAccountBound(): Boolean = Kv.get().getString(KEY_ACCOUNT, null) != null

    /** The pay code this device holds, to bind to an account that has none: the one activated or restored here. */
    fun getSavedAccount(): String? = Kv.get().getString(KEY_CODE, null)

    /** The pay code of the account just signed in. */
    fun bindPayCode(code: String?) {
        // The account's code also becomes this device's code, so getSavedAccount returns it
        // afterwards.
        saveAccount(code)
        saveCode(code)
    }

    /**
     * Resets to not VIP. Listeners hear false even when nothing was stored.
     */
    fun clearVipState() {
        Kv.get().remove(KEY_VIP)
        Kv.get().remove(KEY_CODE)
        Kv.get().remove(KEY_ACCOUNT)
        Kv.get().remove(KEY_PAY_CODE)
        vipListeners.forEach { it.onVipChanged(false) }
    }

    /** Google Play billing is the way to pay on the Google Play channel only. */
    fun isGooglePlayPay(): Boolean = ChannelHelper.isGooglePlay()

    /** The direct (Alipay) way to pay, on every other channel. */
    fun isDirectPay(): Boolean = !ChannelHelper.isGooglePlay()

    /** The pay code the last purchase or order gave, shown until it is activated. */
    fun getPayCode(): BmobPayCode? = Kv.get().getString(KEY_PAY_CODE, null)?.let { payCodeAdapter.fromJson(it) }

    fun savePayCode(payCode: BmobPayCode) {
        Kv.get().putString(KEY_PAY_CODE, payCodeAdapter.toJson(payCode))
    }

    fun getPriceStr(context: Context): String = context.getString(R.string.vip_price)

    /**
     * A price string that is not a number gives 0; "12.00" gives 12.0.
     */
    fun getPrice(context: Context): Float = getPriceStr(context).toFloatOrNull() ?: 0f

    fun getCurrencySymbol(context: Context): String = context.getString(R.string.vip_currency_symbol)

    /** A purchase Google Play confirmed (and the app acknowledged): the listening screens look up its pay code. */
    fun save(purchase: Purchase) {
        // Stores nothing itself: a purchase that arrives while no listener is registered is not
        // kept.
        payListeners.forEach { it.onPurchased(purchase) }
    }

    fun addVipListener(listener: VipStateListener) {
        vipListeners.add(listener)
    }

    fun removeVipListener(listener: VipStateListener) {
        vipListeners.remove(listener)
    }

    fun addPayListener(listener: PayResultListener) {
        payListeners.add(listener)
    }

    fun removePayListener(listener: PayResultListener) {
        payListeners.remove(listener)
    }

    /**
     * Built on the first read or write of the pay code.
     */
    private val payCodeAdapter by lazy { Moshi.Builder().build().adapter(BmobPayCode::class.java) }
}
