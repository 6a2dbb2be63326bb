package com.torritor.flaaash.bmob.model

import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R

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
         * The recommended-app card of the settings screen. Which app it named was lost with the build, so it
         * shows this app (its name, no icon or description; its button opens it).
         */
        fun moreAppsEntry(): BmobMyApp {
            // Reads appContext, so this works only after FlaaashApp.onCreate has run. getString
            // follows the current locale, so the three names match that locale's app_name.
            val name = FlaaashApp.appContext.getString(R.string.app_name)
            return BmobMyApp("", name, name, name, "", "", "", FlaaashApp.appContext.packageName, 0)
        }
    }
}
