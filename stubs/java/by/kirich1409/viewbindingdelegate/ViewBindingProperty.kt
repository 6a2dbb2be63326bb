// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
package by.kirich1409.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A read-only delegate that hands out one binding per source view. */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {
    fun clear()
}

/**
 * Binds the view that [source] returns for the owner, and keeps the binding while that view stays the same:
 * a new view (a fragment's view after it was recreated) gets a new binding.
 */
internal open class SourceViewBindingProperty<in R : Any, T : ViewBinding>(
    private val create: (View) -> T,
    private val onViewDestroyed: (T) -> Unit,
    private val source: (R) -> View,
) : ViewBindingProperty<R, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val current = source(thisRef)
        binding?.takeIf { view === current }?.let { return it }
        clear()
        return create(current).also {
            view = current
            binding = it
            onBound(thisRef)
        }
    }

    protected open fun onBound(thisRef: R) {}

    override fun clear() {
        val old = binding ?: return
        binding = null
        view = null
        onViewDestroyed(old)
    }

    /** Clears after the code that still reads the binding while its view is being destroyed has run. */
    protected fun clearLater() {
        Handler(Looper.getMainLooper()).post { clear() }
    }
}

/** Calls the binding class's static bind(View). */
internal fun <T : ViewBinding> binder(viewBindingClass: Class<T>): (View) -> T {
    val bind = viewBindingClass.getMethod("bind", View::class.java)
    return { view -> viewBindingClass.cast(bind.invoke(null, view))!! }
}
