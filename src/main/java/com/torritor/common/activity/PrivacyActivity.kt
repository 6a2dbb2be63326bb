/*
 * Hosts the themed privacy screen, choosing its page from the "page" intent extra and finishing
 * the activity when the screen calls close.
 */
package com.torritor.common.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.AppTheme
import unnamed.PrivacyPage
import unnamed.PrivacyScreen

class PrivacyActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageString = intent.getStringExtra("page")
        // Null or empty opens Root; any other value must match a PrivacyPage constant name
        // exactly, or valueOf throws.
        val page = if (!pageString.isNullOrEmpty()) {
            PrivacyPage.valueOf(pageString)
        } else PrivacyPage.Root

        setContent(content = {
            AppTheme {
                PrivacyScreen(page = page, close = {
                    finish()
                })
            }
        })
    }
}
