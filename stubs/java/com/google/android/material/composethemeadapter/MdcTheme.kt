// Stand-in for com.google.android.material:compose-theme-adapter (not served): MdcTheme hands its content on to
// Compose's MaterialTheme with Material's default colours, typography and shapes; it reads nothing from the
// view theme of the context. The parameters are those the app's callers pass (all left at their defaults).
package com.google.android.material.composethemeadapter

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Suppress("UNUSED_PARAMETER")
@Composable
fun MdcTheme(
    context: Context = LocalContext.current,
    readColors: Boolean = true,
    readTypography: Boolean = true,
    readShapes: Boolean = true,
    setTextColors: Boolean = false,
    setDefaultFontFamily: Boolean = false,
    content: @Composable () -> Unit
) {
    MaterialTheme(content = content)
}
