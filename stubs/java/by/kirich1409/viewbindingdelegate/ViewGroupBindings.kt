// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
@file:JvmName("ViewGroupBindings")

package by.kirich1409.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

/**
 * BIND binds the views already inflated into this group; INFLATE inflates the binding's layout into it
 * (attached when [attachToRoot]) through the binding class's inflate(LayoutInflater, ViewGroup, boolean).
 */
@JvmOverloads
fun <V : ViewGroup, T : ViewBinding> V.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    attachToRoot: Boolean = true,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<V, T> {
    val create: (View) -> T = if (createMethod == CreateMethod.BIND) {
        binder(viewBindingClass)
    } else {
        val inflate = viewBindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        ({ group: View -> viewBindingClass.cast(inflate.invoke(null, LayoutInflater.from(group.context), group, attachToRoot))!! })
    }
    // The source view is the group itself, so the binding is made once and kept until clear().
    return SourceViewBindingProperty(create, onViewDestroyed) { it }
}

inline fun <reified T : ViewBinding> ViewGroup.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
): ViewBindingProperty<ViewGroup, T> = viewBinding(T::class.java, createMethod)
