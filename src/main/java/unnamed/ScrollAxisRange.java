/*
 * Holds a scroll position and its maximum as suppliers, plus a reverse-scrolling flag. Both
 * suppliers are stored rather than evaluated, so a reader gets current values each time it invokes
 * them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollAxisRange {
    private final Function0<Float> maxValue;
    private final Function0<Float> value;
    private final boolean reverseScrolling;

    public ScrollAxisRange(Function0<Float> value, Function0<Float> maxValue, boolean reverseScrolling) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(maxValue, "maxValue");
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public final Function0<Float> getMaxValue() {
        return maxValue;
    }

    public final boolean getReverseScrolling() {
        return reverseScrolling;
    }

    public final Function0<Float> getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Invokes both suppliers, so the text reflects the values at the moment of the call.
        return "ScrollAxisRange(value=" + ((Number) value.invoke()).floatValue() + ", maxValue=" + ((Number) maxValue.invoke()).floatValue() + ", reverseScrolling=" + reverseScrolling + ')';
    }
}
