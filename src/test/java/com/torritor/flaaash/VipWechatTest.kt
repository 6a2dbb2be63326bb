/*
 * Builds an intent carrying a cancelled SendAuth response in the extras the WeChat SDK reads. It
 * checks that WXEntryActivity finishes itself after receiving that intent. An activity started
 * with an empty intent must stay open.
 */
package com.torritor.flaaash

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torritor.wechat.WXEntryActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.tencent.mm.opensdk.channel.a.a as WechatChecksum

@RunWith(RobolectricTestRunner::class)
class VipWechatTest {
    /** An answer as WeChat sends it back to the app: a cancelled sign-in, with WeChat's token and checksum. */
    private fun answerFromWechat() = Intent().apply {
        val content = "weixin://sendresp?appid="
        // The response fields go into the extras through the SDK's own toBundle, with errCode set
        // to the user-cancelled code.
        putExtras(Bundle().also { SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) })
        putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        putExtra("_mmessage_content", content)
        putExtra("_mmessage_sdkVersion", 0)
        putExtra("_mmessage_appPackage", "com.tencent.mm")
        // The checksum is computed from the same content string, SDK version 0 and package name
        // that the extras above carry. If any of those extras changes without this line, the two
        // disagree.
        putExtra("_mmessage_checksum", WechatChecksum.a(content, 0, "com.tencent.mm"))
        putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
    }

    @Test
    fun theEntryActivityHandsWechatsAnswerOnAndCloses() {
        val answered = Robolectric.buildActivity(WXEntryActivity::class.java, answerFromWechat()).setup().get()
        assertTrue(answered.isFinishing)

        // An intent that does not come from WeChat is not handled.
        val other = Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get()
        assertFalse(other.isFinishing)
    }
}
