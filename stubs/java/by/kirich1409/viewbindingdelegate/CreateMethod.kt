// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
package by.kirich1409.viewbindingdelegate

/** How a delegate gets its binding: BIND binds views that already exist, INFLATE inflates the layout. */
enum class CreateMethod { BIND, INFLATE }
