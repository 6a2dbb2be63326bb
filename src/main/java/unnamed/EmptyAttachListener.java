/*
 * A no-op attach-state listener; a subclass can override just one of the two callbacks.
 */
package unnamed;

import android.view.View;

public class EmptyAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
