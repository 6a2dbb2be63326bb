/*
 * Searches a ComposeView's semantics tree depth first for a clickable node with the given text and
 * runs its click action. It then drains the main looper so the click's effects have happened
 * before the caller checks them.
 */
package com.torritor.flaaash

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Clicks, through the semantics tree of a dialog's ComposeView, the button whose text is [label]. */
fun ComposeView.click(label: String) {
    // Checks the node itself first: its text must match and it must carry a click action.
    // Otherwise the search takes the first match among its children, in order.
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
            n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: node.children.firstNotNullOfOrNull { find(it) }
    val root = (getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
    val node = requireNotNull(find(root)) { "no button \"$label\"" }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // Idling the main looper lets the work queued by the click run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
