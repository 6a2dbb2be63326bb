// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
@file:JvmName("UtilsKt")

package by.kirich1409.viewbindingdelegate.internal

private val EMPTY: (Any) -> Unit = {}

/** The callback for a binding whose view goes away when nothing needs to be done. */
@Suppress("UNCHECKED_CAST")
fun <T> emptyVbCallback(): (T) -> Unit = EMPTY as (T) -> Unit
