// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
@file:JvmName("ActivityViewBindings")

package by.kirich1409.viewbindingdelegate

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

/** Binds the activity's content view (the first child of android.R.id.content), set with setContentView. */
@JvmOverloads
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<A, T> {
    // INFLATE throws here; the library's activity delegate supports it.
    check(createMethod == CreateMethod.BIND) { "An activity's binding binds its content view: use CreateMethod.BIND" }
    return SourceViewBindingProperty(binder(viewBindingClass), onViewDestroyed) {
        it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
}
