package com.torritor.flaaash.bmob

import unnamed.Jw

/**
 * 解绑微信异常
 */
class AccountUnbindWechatException
    : RuntimeException(Jw.a(-238469448945301L)) {
}
