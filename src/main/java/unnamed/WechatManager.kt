package unnamed

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torritor.flaaash.R

/**
 * The WeChat open SDK's API for this app (app id: the string resource wechat_app_id) and the handler that
 * WXEntryActivity hands WeChat's answers to. Nothing in the app starts a WeChat request, so the handler does nothing.
 */
object WechatManager {
    private var api: IWXAPI? = null

    private val handler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq) {
        }

        override fun onResp(resp: BaseResp) {
        }
    }

    /**
     * Built only once, from the application context, so no activity is held; registerApp runs only
     * on that first call.
     */
    fun getApi(context: Context): IWXAPI = api ?: run {
        val appId = context.getString(R.string.wechat_app_id)
        // The last argument, true, turns on the SDK's check of this app's signature.
        WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also {
            it.registerApp(appId)
            api = it
        }
    }

    fun getHandler(): IWXAPIEventHandler = handler
}
