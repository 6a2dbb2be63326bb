/*
 * JvmName makes these extensions callable from Java as static methods of Navigations. Each one
 * looks up the fragment's NavController, which throws IllegalStateException when the fragment is
 * not inside a navigation host.
 */
@file:JvmName("Navigations")

package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * Navigation shortcuts for fragments, all through the fragment's NavController.
 */
fun Fragment.navigate(directions: NavDirections, navOptions: NavOptions? = null) {
    findNavController().navigate(directions, navOptions)
}

fun Fragment.navigateTo(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    findNavController().navigate(resId, args, navOptions, navigatorExtras)
}

/**
 * Returns false when there is no destination above the current one to go up to.
 */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()
