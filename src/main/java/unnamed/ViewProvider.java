/*
 * Adds a typed View accessor to ViewHolderBase, limited to View subclasses.
 */
package unnamed;

import android.view.View;

public interface ViewProvider<T extends View> extends ViewHolderBase {
    T getView();
}
