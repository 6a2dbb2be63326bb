package com.torritor.flaaash.book.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.Jw
import unnamed.QJ
import unnamed.gY

/**
 * Supplies the fragment's arguments bundle to the lazy args delegate.
 */
class ArgumentsProvider(private val fragment: Fragment) : gY<Bundle>(0), QJ<Bundle> {

    public override fun e(): Bundle {
        val bundle: Bundle? = fragment.N()
        if (bundle != null) {
            return bundle
        }
        // Missing arguments are a programming error, so this throws instead of returning an empty
        // bundle.
        throw IllegalStateException(Jw.a(-337438380347029L) + fragment + Jw.a(-337481330019989L))
    }
}
