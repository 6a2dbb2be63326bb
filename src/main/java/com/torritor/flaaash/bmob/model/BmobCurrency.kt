package com.torritor.flaaash.bmob.model

/**
 * A currency row (Bmob class Currency) as its adapter builds it: fourteen required values, one a number and one
 * a list. Only BmobApi.getCurrencyList reads it, and nothing reads its fields.
 */
data class BmobCurrency(
    val text1: String,
    val text2: String,
    val text3: String,
    val number: Int,
    val textList: List<String>,
    val text4: String,
    val text5: String,
    val text6: String,
    val text7: String,
    val text8: String,
    val text9: String,
    val text10: String,
    val text11: String,
    val text12: String,
)
