/*
 * Holds a WeChat error code and its message.
 */
package com.torritor.wechat.bean

data class ErrorResp(
    val errcode: Int,
    val errmsg: String
)
