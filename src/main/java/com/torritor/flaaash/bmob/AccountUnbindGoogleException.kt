package com.torritor.flaaash.bmob

import unnamed.Jw

/**
 * 解绑谷歌异常
 */
class AccountUnbindGoogleException
    : RuntimeException(Jw.a(-282720496995989L)) {
}
