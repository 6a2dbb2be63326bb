@file:JvmName("Themes")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/** The app's Compose theme: Material's light or dark colours (the system's choice unless the caller gives one). */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Only the colours follow darkTheme; typography and shapes stay Material's defaults.
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
}
