/*
 * Holds WeChat access token response fields, named as the JSON keys.
 */
package com.torritor.wechat.bean

data class AccessTokenResp(
    val access_token: String,
    val expires_in: Long,
    val refresh_token: String,
    val openid: String,
    val scope: String
)
