/*
 * Zero-argument function that returns the same wrapped fragment on every call.
 */
package com.torritor.flaaash.setting

import androidx.fragment.app.Fragment

class FragmentSupplier3(val fragment: Fragment) : kotlin.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
