/*
 * Handles sign-up, sign-in, auto-login and logout for the UI, and reports every outcome through a
 * single LiveData of Event-wrapped Result values. Each public entry point launches in
 * viewModelScope and, on the sign-in path, calls the private signIn. signIn fetches the user and
 * book list, saves them through DataManager and AppConfig, and then posts success. A sign-up
 * rejected with server code 202 falls back to signIn, and loginExistingAccount passes the
 * account's code to signIn so it can be bound after login. A companion-level timestamp throttles
 * auto-login across all instances.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritor.flaaash.bmob.model.BmobLoginInfo
import com.torritor.flaaash.vip.AccountUnbindPayCodeException
import com.torritor.flaaash.vip.PayCodeInvalidException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginViewModel : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so recreating the view model does not reset the throttle. It
         * starts at 0, so the first auto-login in a process normally passes.
         */
        private var lastAutoLoginTime: Long = 0
    }

    /**
     * Written with setValue, so every write must happen on the main thread, which viewModelScope's
     * default dispatcher provides.
     */
    private val mutableLoginResult = MutableLiveData<Event<Result<BmobLoginInfo>>>()

    val loginResult: LiveData<Event<Result<BmobLoginInfo>>> = mutableLoginResult

    /**
     * Posts a failure for a null user or any thrown exception. The book-list backup is launched
     * both after a success and when the user is null.
     */
    private suspend fun signIn(userName: String, password: String, markAuto: Boolean, payCode: String? = null) {
        try {
            val user = BmobApi.signIn(userName, password)
            if (user == null) {
                mutableLoginResult.value = Event(Result.failure(NullPointerException()))
            } else {
                val userData = user.toUserData()
                val books = BmobApi.downloadBookListData(userName)
                // If markAuto is false but the name equals the current user, that user stays
                // remembered.
                val isRemembered = markAuto || userName == AppConfig.getCurrentUserName()
                DataManager.saveUserData(userData, books, isRemembered)
                val loginInfo = user.toLoginInfo(password)
                AppConfig.saveLoginInfo(loginInfo.userId, loginInfo.userName, loginInfo.password, loginInfo.sessionToken)
                AppConfig.commit()
                mutableLoginResult.value = Event(Result.success(loginInfo))
                // The pay code is bound only after success has been posted. If binding throws, the
                // outer catch posts a failure as well, so observers can receive a success followed
                // by a failure.
                if (payCode != null) {
                    VipStore.bindPayCode(payCode)
                }
            }
            // Launched in the application-wide scope, so the backup can outlive this view model.
            AppScopes.get().launch {
                // syncBookListData throws when the session is not valid; nothing waits for this backup's outcome.
                try {
                    BmobApi.syncBookListData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mutableLoginResult.value = Event(Result.failure(e))
        }
    }

    /**
     * Signs in with the saved credentials, at most once every 2 seconds.
     */
    fun autoLogin() {
        val userName = AppConfig.getSavedUserName() ?: return
        val password = AppConfig.getSavedPassword() ?: return
        val current = SystemClock.elapsedRealtime()
        // For example, with the last attempt at 10000 ms and the current time at 11500 ms, the gap
        // of 1500 is below 2000 and the call is dropped.
        if (current - lastAutoLoginTime < 2000) {
            return
        }
        viewModelScope.launch {
            try {
                signIn(userName, password, true)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableLoginResult.value = Event(Result.failure(e))
            }
        }
        // Recorded only when a sign-in was actually launched; early returns leave the previous
        // time in place.
        lastAutoLoginTime = SystemClock.elapsedRealtime()
    }

    /**
     * Tries to register first. A new account stores only its id and name and downloads no book
     * list.
     */
    fun login(userName: String, password: String) {
        viewModelScope.launch {
            try {
                val user = BmobApi.signUp(userName, password)
                if (user == null) {
                    mutableLoginResult.value = Event(Result.failure(NullPointerException()))
                } else {
                    DataManager.saveUserIdAndName(user.objectId, userName)
                    val loginInfo = BmobLoginInfo(user.objectId, userName, password, user.sessionToken, true)
                    AppConfig.saveLoginInfo(loginInfo.userId, loginInfo.userName, loginInfo.password, loginInfo.sessionToken)
                    AppConfig.commit()
                    mutableLoginResult.value = Event(Result.success(loginInfo))
                }
            } catch (eh: HttpException) {
                eh.printStackTrace()
                try {
                    // If the error cannot be parsed, the HTTP error itself is posted as the
                    // failure.
                    val error = BmobApi.parseError(eh)
                    // 202: the user name is already taken, so sign in instead
                    if (error != null && error.code == 202) {
                        signIn(userName, password, false)
                    } else {
                        mutableLoginResult.value = Event(Result.failure(eh))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableLoginResult.value = Event(Result.failure(e))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableLoginResult.value = Event(Result.failure(e))
            }
        }
    }

    fun loginExistingAccount(userName: String, password: String) {
        viewModelScope.launch {
            try {
                val account = BmobApi.queryAccount(userName)
                if (account != null) {
                    // Compared with true because the flag is nullable; a null flag counts as
                    // valid.
                    if (account.isInvalid == true) {
                        mutableLoginResult.value = Event(Result.failure(PayCodeInvalidException()))
                    } else {
                        signIn(userName, password, false, account.code)
                    }
                } else {
                    // Credentials are stored before the unbound-account failure is posted.
                    AppConfig.saveCredentials(userName, password)
                    mutableLoginResult.value = Event(Result.failure(AccountUnbindPayCodeException()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableLoginResult.value = Event(Result.failure(e))
            }
        }
    }

    /**
     * Clears stored login and VIP state but posts nothing to loginResult.
     */
    fun logout(context: Context) {
        AppConfig.clearLoginInfo()
        VipStore.clearVipState()
    }

    /**
     * Uses the remembered credentials with no throttle, and does not mark them for auto-login.
     */
    fun tryLogin() {
        val name = AppConfig.getRememberedUserName() ?: return
        val pwd = AppConfig.getRememberedPassword() ?: return
        viewModelScope.launch {
            try {
                signIn(name, pwd, false)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableLoginResult.value = Event(Result.failure(e))
            }
        }
    }

}
