/*
 * Turns a color resource id into a packed color long using the composition's local Context:
 * ColorSpaceUtils on API 23 and above, the older Resources.getColor below that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ColorResources {
    public static final long resolveColor(int i, Composer composer, int changed) {
        Context context = composer.consume(CompositionLocals.getLocalContext());
        if (Build.VERSION.SDK_INT >= 23) {
            return ColorSpaceUtils.INSTANCE.fromResource(context, i);
        }
        return ColorUtils.toColorLong(context.getResources().getColor(i));
    }
}
