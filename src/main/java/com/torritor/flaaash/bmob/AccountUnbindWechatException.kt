package com.torritor.flaaash.bmob

import unnamed.StringDecoder

/**
 * 解绑微信异常
 */
class AccountUnbindWechatException
    : RuntimeException(StringDecoder.decode(-238469448945301L)) {
}
