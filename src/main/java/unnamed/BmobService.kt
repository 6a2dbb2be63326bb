package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.torritor.flaaash.bmob.model.BmobCheckSessionResult
import com.torritor.flaaash.bmob.model.BmobCreateResult
import com.torritor.flaaash.bmob.model.BmobCurrency
import com.torritor.flaaash.bmob.model.BmobDeleteResult
import com.torritor.flaaash.bmob.model.BmobFeatureFlag
import com.torritor.flaaash.bmob.model.BmobMyApp
import com.torritor.flaaash.bmob.model.BmobPayCode
import com.torritor.flaaash.bmob.model.BmobPayInfo
import com.torritor.flaaash.bmob.model.BmobResults
import com.torritor.flaaash.bmob.model.BmobSignInUser
import com.torritor.flaaash.bmob.model.BmobSignUpUser
import com.torritor.flaaash.bmob.model.BmobUpdateResult
import com.torritor.flaaash.data.user.UserBookList
import com.torritor.flaaash.data.user.UserData
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException

/**
 * The Bmob REST calls that BmobApi makes. The server, the application id and the REST key come from one
 * setting, the system property "bmob.server" (http://APP_ID:REST_KEY@HOST:PORT/), read on every request;
 * with no setting a call fails with an IOException and nothing is contacted.
 */
interface BmobService {

    @GET("1/login")
    suspend fun signIn(@Query("username") userName: String, @Query("password") password: String): BmobSignInUser?

    @POST("1/users")
    suspend fun signUpUser(@Body userData: UserData): BmobSignUpUser?

    @PUT("1/users/{objectId}")
    suspend fun uploadUserData(
        @Path("objectId") objectId: String,
        @Header("X-Bmob-Session-Token") sessionToken: String,
        @Body userData: UserData
    ): BmobUpdateResult?

    @PUT("1/classes/PayCode/{objectId}")
    suspend fun updateFields(
        @Path("objectId") objectId: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): BmobUpdateResult?

    @GET("1/classes/MyApp?order=order")
    suspend fun queryAppList(): BmobResults<BmobMyApp>?

    @GET("1/classes/Currency")
    suspend fun queryCurrencies(): BmobResults<BmobCurrency>?

    @GET("1/classes/FeatureFlag")
    suspend fun queryFeatureFlags(@Query("where") where: String): BmobResults<BmobFeatureFlag>?

    @GET("1/classes/PayInfo")
    suspend fun queryPayInfo(@Query("where") where: String): BmobResults<BmobPayInfo>?

    @GET("1/classes/PayCode")
    suspend fun queryPayCodes(@Query("where") where: String, @Query("limit") limit: Int): BmobResults<BmobPayCode>?

    @GET("1/checkSession/{objectId}")
    suspend fun verifySession(
        @Path("objectId") objectId: String,
        @Header("X-Bmob-Session-Token") sessionToken: String
    ): BmobCheckSessionResult?

    @POST("1/classes/BookList")
    suspend fun createBookList(@Body userBookList: UserBookList): BmobCreateResult?

    @DELETE("1/classes/BookList/{objectId}")
    suspend fun deleteBookList(@Path("objectId") objectId: String): BmobDeleteResult?

    @PUT("1/classes/BookList/{objectId}")
    suspend fun updateBookList(@Path("objectId") objectId: String, @Body userBookList: UserBookList): BmobUpdateResult?

    @GET("1/classes/BookList")
    suspend fun queryBookLists(@Query("where") where: String): BmobResults<UserBookList>?

    @GET("1/classes/BookList")
    suspend fun queryBookListsByUser(@Query("where") where: String, @Query("keys") keys: String): BmobResults<UserBookList>?

    companion object {
        const val SETTING = "bmob.server"

        @Volatile
        private var instance: BmobService? = null

        /** The server the setting names, with the two keys as its user info; null when nothing is set. */
        fun server(): HttpUrl? = System.getProperty(SETTING)?.toHttpUrlOrNull()

        fun getInstance(): BmobService = instance ?: synchronized(this) {
            instance ?: create().also { instance = it }
        }

        private fun create(): BmobService {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val server = server() ?: throw IOException("no Bmob server set ($SETTING)")
                    val request = chain.request()
                    val url = request.url.newBuilder()
                        .scheme(server.scheme).host(server.host).port(server.port)
                        .build()
                    chain.proceed(
                        request.newBuilder()
                            .url(url)
                            .header("X-Bmob-Application-Id", server.username)
                            .header("X-Bmob-REST-API-Key", server.password)
                            .header("Content-Type", "application/json")
                            .build()
                    )
                }
                .build()
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            // The requests are pointed at the set server by the interceptor above; this base only gives the path.
            return Retrofit.Builder()
                .baseUrl("http://bmob.invalid/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(BmobService::class.java)
        }
    }
}
