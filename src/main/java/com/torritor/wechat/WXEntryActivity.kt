/*
 * Receives WeChat SDK callbacks. Both the launch intent and later intents pass through
 * dispatchIntent, which lets the API from WechatManager.getApi parse the intent and call back
 * onResp or onReq here. Each callback forwards to WechatManager.getHandler(), then finishes, so
 * one delivery closes the activity.
 */
package com.torritor.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.WechatManager

/**
 * [WechatManager.getApi]回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     *  处理intent
     */
    private fun dispatchIntent(intent: Intent?) {
        // A null intent is ignored instead of being passed to the SDK.
        if (intent == null) {
            return
        }
        WechatManager.getApi(this).handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatManager.getApi(this)
        dispatchIntent(intent)
    }

    /**
     * Handles intents that arrive while this instance is already open.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }

    override fun onResp(resp: BaseResp) {
        WechatManager.getHandler().onResp(resp)
        finish()
    }

    override fun onReq(req: BaseReq) {
        WechatManager.getHandler().onReq(req)
        finish()
    }
}
