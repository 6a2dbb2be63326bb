/*
 * Strict-mode violation raised when a fragment is added through a <fragment> tag. The message
 * names the fragment and the target container, and the container, which may be null, is kept as a
 * field.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTagException extends Violation {
    private final ViewGroup container;

    public FragmentTagException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.container = container;
    }
}
