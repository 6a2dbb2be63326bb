/*
 * Static helper that passes an auto-cancel flag straight to an ObjectAnimator's setAutoCancel.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorUtils {
    public static void setAutoCancelEnabled(ObjectAnimator objectAnimator, boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }
}
