package com.torritor.wechat.bean

/**
 * Holds WeChat user profile fields, named as the JSON keys they mirror.
 */
data class UserInfoResp(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val headimgurl: String, // 头像
    val privilege: List<String>,
    val unionid: String
)
