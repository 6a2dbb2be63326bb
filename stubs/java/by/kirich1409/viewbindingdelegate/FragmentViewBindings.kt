// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which is not served:
// written from this app's callers only. See README "Stand-ins".
@file:JvmName("FragmentViewBindings")

package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    create: (View) -> T,
    onViewDestroyed: (T) -> Unit,
    source: (F) -> View,
) : SourceViewBindingProperty<F, T>(create, onViewDestroyed, source) {
    override fun onBound(thisRef: F) {
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) clearLater()
        })
    }
}

/** Binds the fragment's view (BIND) through [viewBindingClass]'s bind(View). */
@JvmOverloads
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    viewBindingClass: Class<T>,
    createMethod: CreateMethod = CreateMethod.BIND,
    onViewDestroyed: (T) -> Unit = emptyVbCallback(),
): ViewBindingProperty<F, T> {
    check(createMethod == CreateMethod.BIND) { "A fragment's binding binds its view: use CreateMethod.BIND" }
    return FragmentViewBindingProperty(binder(viewBindingClass), onViewDestroyed) { it.requireView() }
}

/** Binds the view with id [viewBindingRootId] inside the fragment's view. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    viewBindingClass: Class<T>,
    @IdRes viewBindingRootId: Int,
): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(binder(viewBindingClass), emptyVbCallback()) {
        it.requireView().findViewById<View>(viewBindingRootId)
    }

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    createMethod: CreateMethod = CreateMethod.BIND,
): ViewBindingProperty<Fragment, T> = viewBinding(T::class.java, createMethod)
