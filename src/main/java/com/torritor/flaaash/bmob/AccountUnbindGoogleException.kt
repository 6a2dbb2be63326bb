package com.torritor.flaaash.bmob

import unnamed.StringDecoder

/**
 * 解绑谷歌异常
 */
class AccountUnbindGoogleException
    : RuntimeException(StringDecoder.decode(-282720496995989L)) {
}
