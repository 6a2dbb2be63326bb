package unnamed

/**
 * The signed-in Bmob account (also read as AccountStore, UserManager and UserSession): the user's object id,
 * name, password and session token that saveLoginInfo stores. The session check reads the object id and the
 * token back under the names getDeviceId and getAccount.
 */
object AppConfig {
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_PASSWORD = "password"
    private const val KEY_SESSION_TOKEN = "session_token"

    private val prefs get() = Kv.getInstance("account")
    /**
     * Values staged by saveLoginInfo and saveCredentials; nothing reaches storage until commit.
     */
    private val pending = mutableMapOf<String, String?>()

    val userName: String? get() = getCurrentUserName()

    val password: String? get() = getSavedPassword()

    /** The signed-in user's object id. */
    fun getDeviceId(): String? = prefs.getString(KEY_USER_ID, null)

    /** The signed-in user's session token. */
    fun getAccount(): String? = prefs.getString(KEY_SESSION_TOKEN, null)

    /**
     * Signed in means a non-empty session token; a saved name and password alone don't count.
     */
    fun isLoggedIn(): Boolean = !getAccount().isNullOrEmpty()

    /** The account a pay code is bound to when none is given: the signed-in user's name. */
    fun getDefaultAccount(): String? = getCurrentUserName()

    /** True once a pay code has been bound to an account on this device. */
    fun isDeviceBound(): Boolean = VipStore.isAccountBound()

    fun getCurrentUserName(): String? = prefs.getString(KEY_USER_NAME, null)

    fun getSavedUserName(): String? = getCurrentUserName()

    fun getSavedPassword(): String? = prefs.getString(KEY_PASSWORD, null)

    fun getRememberedUserName(): String? = getCurrentUserName()

    fun getRememberedPassword(): String? = getSavedPassword()

    /**
     * Only stages the values: the getters keep returning the old ones until commit is called.
     */
    fun saveLoginInfo(userId: String?, userName: String?, password: String?, sessionToken: String?) {
        pending[KEY_USER_ID] = userId
        pending[KEY_USER_NAME] = userName
        pending[KEY_PASSWORD] = password
        pending[KEY_SESSION_TOKEN] = sessionToken
    }

    /** Keeps the name and password typed in, with no session, so a later sign-in can use them. */
    fun saveCredentials(userName: String?, password: String?) {
        // Commits at once, which also writes anything saveLoginInfo staged before.
        pending[KEY_USER_NAME] = userName
        pending[KEY_PASSWORD] = password
        commit()
    }

    /** Writes what saveLoginInfo or saveCredentials gave. */
    fun commit() {
        pending.forEach { (key, value) -> prefs.putString(key, value) }
        pending.clear()
    }

    fun clearLoginInfo() {
        // Staged values are dropped first so a later commit cannot write them back.
        pending.clear()
        listOf(KEY_USER_ID, KEY_USER_NAME, KEY_PASSWORD, KEY_SESSION_TOKEN).forEach { prefs.remove(it) }
    }
}
