/*
 * A value wrapper for a view's WindowId: two holders compare and hash equal exactly when their
 * WindowIds are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

class WindowTokenHolder implements WindowIdentity {
    private final WindowId windowId;

    WindowTokenHolder(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof WindowTokenHolder && ((WindowTokenHolder) object).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
