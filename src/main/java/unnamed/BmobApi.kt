/*
 * Wraps a Bmob backend service (`api`) in suspend calls for accounts, device info, feature flags,
 * currencies, pay codes and book-list backup. Most lookups build a JSON where-clause string,
 * escaping the value with escapeJson, and return the first result or null. Update calls send a map
 * holding only the fields to change. syncBookListData reconciles local books with the server in
 * three passes, keeping a Room table of uploaded lists. downloadBookListData fetches a user's list
 * ids, then loads each list concurrently.
 */
package unnamed

import android.os.Build
import com.android.billingclient.api.Purchase
import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.bmob.model.BmobCheckSessionResult
import com.torritor.flaaash.bmob.model.BmobCreateResult
import com.torritor.flaaash.bmob.model.BmobCurrency
import com.torritor.flaaash.bmob.model.BmobDeleteResult
import com.torritor.flaaash.bmob.model.BmobError
import com.torritor.flaaash.bmob.model.BmobFeatureFlag
import com.torritor.flaaash.bmob.model.BmobMyApp
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.torritor.flaaash.bmob.model.BmobPayInfo
import com.torritor.flaaash.bmob.model.BmobSignInUser
import com.torritor.flaaash.bmob.model.BmobSignUpUser
import com.torritor.flaaash.bmob.model.BmobUpdateResult
import com.torritor.flaaash.data.user.UserBookList
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BmobBookListData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Stateless singleton; every call goes through the one shared service instance below.
 */
object BmobApi {

    private val api = BmobService.getInstance()

    /**
     * 登录
     */
    suspend fun signIn(userName: String, password: String): BmobSignInUser? {
        return api.signIn(userName, password)
    }

    /**
     * 注册账户，服务器返回错误码时抛出HttpException
     */
    suspend fun signUp(userName: String, password: String): BmobSignUpUser? {
        // The credentials are merged into a snapshot of the local user data, so one request both
        // registers the user and uploads that data.
        val userData = DataManager.createUserData().withCredentials(userName, password)
        val result = api.signUpUser(userData)
        return result?.let {
            // A non-null `code` in the body means the server rejected the sign-up. The whole body
            // is re-serialised as a 400 error response, so callers can read it with parseError
            // like any other HTTP failure. A null result is returned as null without throwing.
            if (it.code != null) {
                throw HttpException(
                    Response.error<Any>(
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        Moshi.Builder().build().adapter(BmobSignUpUser::class.java)
                            .toJson(result)
                            .toResponseBody("application/json; charset=utf-8".toMediaType())
                    )
                )
            }
            result
        }
    }

    /**
     * 绑定账户
     */
    suspend fun bindAccount(objectId: String, account: String): BmobUpdateResult? {
        val updateParams = hashMapOf<String, Any>("account" to account)
        return api.updateFields(objectId, updateParams)
    }

    /**
     * 同步用户的基础数据
     */
    suspend fun syncBasicData(): BmobUpdateResult? {
        // A missing device id or account is sent as an empty string rather than skipping the
        // upload.
        val deviceId = AppConfig.getDeviceId() ?: ""
        val account = AppConfig.getAccount() ?: ""
        // The snapshot has its personal data stripped before upload, unlike the sign-up payload.
        val userData = DataManager.createUserData().stripPersonalData()
        return api.uploadUserData(deviceId, account, userData)
    }

    /**
     * 更新用户信息
     */
    suspend fun updateDeviceInfo(objectId: String, deviceId: String): BmobUpdateResult? {
        val updateParams = hashMapOf<String, Any>(
            "device" to deviceId,
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "appVersion" to "1.5.1",
            "channel" to "CoolApk",
            "openTimes" to Kv.get().getInt("cold_launch_count", 0).toString()
        )
        return api.updateFields(objectId, updateParams)
    }

    /**
     * 从服务器获取应用列表
     */
    suspend fun getAppList(): List<BmobMyApp> {
        // A null response becomes an empty list, so callers never need a null check.
        return api.queryAppList()?.results ?: emptyList()
    }

    /**
     * 获取所有货币
     */
    suspend fun getCurrencyList(): List<BmobCurrency> {
        return api.queryCurrencies()?.results ?: emptyList()
    }

    /**
     * 获取一条Feature Flag
     */
    suspend fun getFeatureFlag(name: String): BmobFeatureFlag? {
        // Only the first matching flag is used; getOrNull(0) gives null when nothing matches.
        return api.queryFeatureFlags("{\"name\":\"${escapeJson(name)}\"}")?.results?.getOrNull(0)
    }

    /**
     * 获取一条PayInfo
     */
    suspend fun getPayInfo(tag: String): BmobPayInfo? {
        return api.queryPayInfo("{\"tag\":\"${escapeJson(tag)}\"}")?.results?.getOrNull(0)
    }

    /**
     * 通过device ID获取一条购买记录
     */
    suspend fun queryDeviceId(deviceId: String): BmobPayCode? {
        // The pay-code lookups below share this pattern, varying only the field in the
        // where-clause.
        return api.queryPayCodes("{\"device\":\"${escapeJson(deviceId)}\"}", 1)?.results?.getOrNull(0)
    }

    /**
     * 通过购买Token获取一条购买记录
     */
    suspend fun queryPurchaseToken(token: String): BmobPayCode? {
        return api.queryPayCodes("{\"gp_buy_token\":\"${escapeJson(token)}\"}", 1)?.results?.getOrNull(0)
    }

    /**
     * 通过关联账户获取一条购买记录
     */
    suspend fun queryAccount(account: String): BmobPayCode? {
        return api.queryPayCodes("{\"account\":\"${escapeJson(account)}\"}", 1)?.results?.getOrNull(0)
    }

    /**
     * 通过Code获取一条购买记录
     */
    suspend fun queryPayCode(code: String): BmobPayCode? {
        return api.queryPayCodes("{\"code\":\"${escapeJson(code)}\"}", 1)?.results?.getOrNull(0)
    }

    /**
     * 获取一条未售出的Code
     */
    suspend fun queryUnsoldPayCode(): BmobPayCode? {
        // Matches codes whose `sold` field is absent or false, so codes that never had the field
        // set still count as unsold.
        return api.queryPayCodes("{\"\$or\":[{\"sold\":{\"\$exists\":false}},{\"sold\":false}]}", 1)?.results?.getOrNull(0)
    }

    /**
     * 将pay code设置成已售出
     */
    suspend fun markPurchaseSold(objectId: String, purchase: Purchase): BmobUpdateResult? {
        // Stores the Play purchase token and order id with the sold flag, so the same code can
        // later be found by queryPurchaseToken.
        val updateParams = hashMapOf<String, Any>(
            "sold" to true,
            "gp_buy_token" to purchase.purchaseToken,
            "gp_order_id" to purchase.orderId
        )
        return api.updateFields(objectId, updateParams)
    }

    /**
     * 通过支付宝订单将pay code设置成已售出
     */
    suspend fun markAlipayOrderSold(objectId: String, alipayOrderNumber: String): BmobUpdateResult? {
        val updateParams = hashMapOf<String, Any>(
            "sold" to true,
            "alipay_order_number" to alipayOrderNumber
        )
        return api.updateFields(objectId, updateParams)
    }

    /**
     * 通过支付宝订单号获取一条购买记录
     */
    suspend fun queryAlipayOrder(orderNumber: String): BmobPayCode? {
        return api.queryPayCodes("{\"alipay_order_number\":\"${escapeJson(orderNumber)}\"}", 1)?.results?.getOrNull(0)
    }

    /**
     * 解析错误信息
     */
    fun parseError(error: HttpException): BmobError? {
        // Reads the raw error body and parses it as BmobError. It returns null when there is no
        // response or error body. The OkHttp body can be read only once, so the error should not
        // be parsed twice.
        return error.response()?.errorBody()?.string()
            ?.let { Moshi.Builder().build().adapter(BmobError::class.java).fromJson(it) }
    }

    /**
     * 备份账本，成功返回true
     */
    suspend fun syncBookListData(): Boolean {
        val account = AppConfig.getAccount() ?: ""
        val deviceId = AppConfig.getDeviceId() ?: ""
        // Any failure while checking the session counts as not logged in and ends in the exception
        // below instead of a partial sync.
        val sessionValid = try {
            checkSession(deviceId, account)?.isValid() == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        var success = false
        if (!sessionValid) throw NotLoggedInException()

        val localDataList = DataManager.createUserBookList()
        val room = AppDatabase.getInstance(FlaaashApp.appContext)

        // bookListId为空的账本需要上传
        val uploadList = localDataList.filter { it.bookListId.isNullOrEmpty() }
        // Each book is tried on its own; a failure is printed and skipped. `success` becomes true
        // if any single operation succeeds.
        uploadList.forEach {
            try {
                val cloudBookList = createBookList(it)
                if (cloudBookList != null) {
                    success = true
                    // 将返回的 objectId 保存到 room
                    room.auxDao.insertOrReplace(
                        BmobBookListData(cloudBookList.objectId, it.bookId, it.year, true)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // uid为空的账本需要删除server的数据
        val toDeleteList = localDataList.filter { it.uid.isNullOrEmpty() }
        if (toDeleteList.isNotEmpty()) {
            toDeleteList.mapNotNull { it.toBmobBookListData(true) }.forEach {
                try {
                    val deleteResult = deleteBookList(it.bookListId)
                    if (deleteResult?.status == "ok") {
                        success = true
                        // 删除 room 中的缓存数据
                        room.auxDao.delete(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // room 中已记录的账本已经上传到server，需要更新
        val updateKeys = room.auxDao.getAll().map { it.toBookListDataKey() }
        val updateList = localDataList.filter { updateKeys.contains(it.bookListDataKey) }
        updateList.forEach {
            try {
                val result = updateBookList(it)
                if (result != null) {
                    success = true
                    // The Room record is rewritten from the local book after a successful server
                    // update.
                    it.toBmobBookListData(true)?.apply { room.auxDao.update(this) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The dirty flags are raised only when at least one server change went through, so later
        // screens reload books and records.
        if (success) {
            RefreshState.setBooksDirty(true)
            RefreshState.setRecordsDirty(true)
        }
        return success
    }

    /**
     * 通过 deviceId 和 account 检查会话是否有效
     */
    private suspend fun checkSession(deviceId: String, account: String): BmobCheckSessionResult? {
        return api.verifySession(deviceId, account)
    }

    /**
     * 创建账本，成功返回创建的数据
     */
    private suspend fun createBookList(userBookList: UserBookList): BmobCreateResult? {
        return api.createBookList(userBookList)
    }

    /**
     * 删除账本
     */
    private suspend fun deleteBookList(objectId: String): BmobDeleteResult? {
        return api.deleteBookList(objectId)
    }

    /**
     * 更新账本
     */
    private suspend fun updateBookList(userBookList: UserBookList): BmobUpdateResult? {
        // Returns null without a request when the book has no bookListId. Otherwise it sends a
        // copy of the book to that objectId.
        return userBookList.bookListId?.run { api.updateBookList(this, UserBookList.`copy$default`(userBookList, null, null, null, userBookList.bookId, null, null, null, null, 0xFE, null)) }
    }

    /**
     * 通过objectId获取一条账本数据
     */
    private suspend fun getUserBookListById(objectId: String): UserBookList? {
        // Errors become null, so one failed fetch in downloadBookListData drops only that list.
        try {
            return api.queryBookLists("{\"objectId\":\"${escapeJson(objectId)}\"}")?.results?.getOrNull(0)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 通过关联用户获取所有账本数据
     */
    private suspend fun getUserBookListByUser(userName: String): List<UserBookList> {
        // Requests only the listed columns, which is enough to get each list's id.
        return api.queryBookListsByUser("{\"userName\":\"${escapeJson(userName)}\"}", "UID,userName,bookID,bookName,year")
            ?.results ?: emptyList()
    }

    /**
     * 下载所有 Cloud 的账本
     */
    suspend fun downloadBookListData(userName: String): List<UserBookList> {
        val bookListIds = getUserBookListByUser(userName).mapNotNull { it.bookListId }
        // withContext does not return until every async child finishes, so the later await calls
        // yield results that are already complete.
        val results = withContext(Dispatchers.IO) {
            bookListIds.map { async { getUserBookListById(it) } }
        }
        // Lists that failed to load (null) are left out, and the order of bookListIds is kept.
        return results.mapNotNull { it.await() }
    }

    /**
     * 转义 JSON 字符串值中的反斜杠和引号
     */
    private fun escapeJson(value: String): String {
        // Backslashes must be escaped before quotes, or the backslash added before a quote would
        // be doubled. For example, a"b becomes a\"b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
    }
}
