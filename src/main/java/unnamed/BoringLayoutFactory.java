/*
 * Builds Android BoringLayout instances through one shared instance. getBoringMetrics gives
 * metrics only for text that reads left to right and that BoringLayout accepts as boring;
 * otherwise it returns null. createBoringLayout checks that both widths are non-negative, then
 * always uses a spacing multiplier of 1 and extra spacing of 0.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BoringLayoutFactory {
    public static final BoringLayoutFactory INSTANCE = new BoringLayoutFactory();

    public final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        // A negative width fails this requirement and throws IllegalArgumentException.
        boolean requirementMet = width >= 0;
        if (!requirementMet) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            requirementMet = ellipsizedWidth >= 0;
            if (!requirementMet) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            } else {
                // A null ellipsize selects the constructor without truncation, and ellipsizedWidth
                // then has no effect.
                BoringLayout layout = ellipsize == null ? new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad) : new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth);
                return layout;
            }
        }
    }

    public final BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDirection) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textDirection, "textDir");
        // Text judged right-to-left returns null without being measured. Other text gets fresh
        // metrics from isBoring, which also returns null for text that is not boring.
        return !textDirection.isRtl(text, 0, text.length()) ? BoringLayout.isBoring(text, paint, (BoringLayout.Metrics)null) : null;
    }

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private BoringLayoutFactory() {
    }
}
