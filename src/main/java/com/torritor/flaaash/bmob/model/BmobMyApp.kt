package com.torritor.flaaash.bmob.model

/**
 * One app of the "more apps" list (Bmob class MyApp): icon url, name and description in simplified
 * Chinese, traditional Chinese and English, its package name and its place in the list.
 */
data class BmobMyApp(
    val icon: String,
    val name: String,
    val nameFan: String,
    val nameEng: String,
    val desc: String,
    val descFan: String,
    val descEng: String,
    val pkgName: String,
    val order: Int,
) {
    companion object {
        /**
         * The fixed card the settings screen shows above its list for non-VIP users. The app it
         * recommended is not in the recovered tree, so the card names only the list itself.
         */
        fun moreAppsEntry() = BmobMyApp("", "更多应用", "更多應用", "More apps", "", "", "", "", 0)
    }
}
