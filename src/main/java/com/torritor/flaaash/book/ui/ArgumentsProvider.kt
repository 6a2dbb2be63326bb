/*
 * Returns the fragment's arguments Bundle as a zero-argument function for lazy argument reading,
 * and throws IllegalStateException when the fragment has no arguments.
 */
package com.torritor.flaaash.book.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import unnamed.Jw

class ArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    public override fun invoke(): Bundle {
        val bundle: Bundle? = fragment.arguments
        if (bundle != null) {
            return bundle
        }
        throw IllegalStateException(Jw.a(-337438380347029L) + fragment + Jw.a(-337481330019989L))
    }
}
