/*
 * Line-height span that forces every line it covers to a fixed height in pixels by rescaling the
 * font metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;
import kotlin.jvm.internal.Intrinsics;

public final class FontHeightSpan implements LineHeightSpan {
    private final int height;

    public FontHeightSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontMetricsInt, "fontMetricsInt");
        int originHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // Metrics with no positive height are left as they are, which also avoids dividing by zero
        // below.
        if (originHeight <= 0) {
            return;
        }

        // Descent is scaled by height over the original height and rounded up, then ascent is
        // placed exactly height above it. With ascent -20, descent 5 and height 50: ratio 2,
        // descent 10, ascent -40.
        float ratio = this.height * 1.0f / originHeight;
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * ratio);
        fontMetricsInt.ascent = fontMetricsInt.descent - this.height;
    }
}
